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
    public long speed(long bytes, long time)
    {
        synchronized (this)
        {
            Sample head = this.head;

            if (head == null)
                return -1;

            Sample leftest1 = head;
            Sample leftest2 = null;

            // Walks back from head to the first sample whose time is at or before the first
            // argument. leftest2 ends as the sample just newer than that one.
            while (leftest1 != null)
            {
                if (leftest1.time <= bytes)
                    break;

                leftest2 = leftest1;
                leftest1 = leftest1.prev;
            }

            Sample target = null;

            // When samples exist on both sides of the first argument, the one closer in time is
            // used.
            if (leftest1 != null && leftest2 != null && leftest1 != leftest2)
            {
                long duration1 = bytes - leftest1.time;
                long duration2 = (leftest2.time - bytes);

                if (duration1 < duration2)
                    target = leftest1;
                else
                    target = leftest2;
            }

            // If every sample is newer than the first argument, the oldest sample is used.
            if (target == null)
                target = leftest2;

            // Reached when head itself is at or before the first argument, because leftest2 then
            // stays null.
            if (target == null)
                return -1;

            bytes = head.bytes - target.bytes;

            time = time - target.time;

            // Example: times 0, 1000, 2000 and bytes 0, 4000, 10000. speed(1200, 3000) picks the
            // 1000 sample and returns (10000-4000)/(3000-1000) = 3.
            return (bytes < 0 || time <= 0) ? -1 : (bytes / time);
        }
    }
}
