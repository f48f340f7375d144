/*
 * Wraps a millisecond timestamp as a Date and adds a fractional seconds value, a start-of-day
 * helper and a day comparison built on it. Day boundaries come from the default Calendar, so they
 * follow the device's time zone.
 */
package app.date;

import java.util.Calendar;
import java.util.Date;

public final class LeDate extends Date {
    public final double seconds;

    public LeDate(long time) {
        super(time);
        // Floating-point division keeps the milliseconds, e.g. 1500 ms gives 1.5.
        this.seconds = (double) time / (double) 1000;
    }

    /**
     * Two instants match when both round down to the same local midnight, e.g. 08:00 and 23:59 on
     * one day.
     */
    public final boolean isSameDay(LeDate leDate) {
        Date start = this.startOfDay();
        Date otherStart = leDate.startOfDay();
        return start.getTime() == otherStart.getTime();
    }

    public final LeDate startOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date time = calendar.getTime();
        return new LeDate(time.getTime());
    }

    @Override
    public boolean equals(Object other) {
        // Only another LeDate with an identical seconds value is equal; a plain Date is never
        // equal.
        boolean result;
        if (other instanceof LeDate) {
            double otherSeconds = ((LeDate) other).seconds;
            if (otherSeconds == this.seconds) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }
}
