package app.download.ipc;

/**
 * Doubly linked list of (bytes, time) samples with the newest at head. record and speed lock on
 * the same instance, so the list never changes during a speed scan.
 */
public class SpeedTracker {

    public static class Sample
    {
        public long bytes;
        public long time;
        public Sample prev;
        public Sample next;
    }

    public Sample head;
    public Sample tail;
    public int size;

    public boolean record(long bytes, long time)
    {
        synchronized (this)
        {
            if (head != null)
            {
                // Samples must not go backwards. A smaller byte count or an earlier time is
                // rejected with false and leaves the list unchanged.
                if (bytes < head.bytes || time < head.time)
                    return false;

                // Less than a second after the previous sample: the newest sample is overwritten
                if (head.prev != null && time - head.prev.time < 1000)
                {
                    head.bytes = bytes;
                    head.time = time;
                    return true;
                }
            }

            Sample sample;

            // The assignment inside the condition picks tail (the oldest sample) for reuse once
            // 10 samples are kept.
            if (size < 10 || (sample = tail) == null)
            {
                size++;
                sample = new Sample();
            }
            else
            {
                // Reuses the oldest sample as the new head: it is cut from the list and its
                // successor becomes tail.
                Sample next = sample.next;
                sample.next = null;
                if (next != null)
                {
                    tail = next;
                    tail.prev = null;
                }
                else
                {
                    tail = next;
                }
            }

            sample.bytes = bytes;
            sample.time = time;

            if (head != null)
            {
                sample.prev = head;
                head.next = sample;
            }
            else
            {
                tail = sample;
            }

            head = sample;

            return true;
        }
    }

    // Bytes per time unit between the sample nearest to the first argument and the newest sample
    public long speed(long since, long time)
    {
        synchronized (this)
        {
            Sample head = this.head;

            if (head == null)
                return -1;

            Sample olderSample = head;
            Sample newerSample = null;

            // Walks back from head to the first sample whose time is at or before the first
            // argument. newerSample ends as the sample just newer than that one.
            while (olderSample != null)
            {
                if (olderSample.time <= since)
                    break;

                newerSample = olderSample;
                olderSample = olderSample.prev;
            }

            Sample target = null;

            // When samples exist on both sides of the first argument, the one closer in time is
            // used.
            if (olderSample != null && newerSample != null && olderSample != newerSample)
            {
                long olderGap = since - olderSample.time;
                long newerGap = (newerSample.time - since);

                if (olderGap < newerGap)
                    target = olderSample;
                else
                    target = newerSample;
            }

            // If every sample is newer than the first argument, the oldest sample is used.
            if (target == null)
                target = newerSample;

            // Reached when head itself is at or before the first argument, because newerSample then
            // stays null.
            if (target == null)
                return -1;

            long bytes = head.bytes - target.bytes;

            time = time - target.time;

            // Example: times 0, 1000, 2000 and bytes 0, 4000, 10000. speed(1200, 3000) picks the
            // 1000 sample and returns (10000-4000)/(3000-1000) = 3.
            return (bytes < 0 || time <= 0) ? -1 : (bytes / time);
        }
    }
}
