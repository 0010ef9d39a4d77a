package advent.advent;

import java.util.Calendar;

public class Timer{

    Calendar calendar = Calendar.getInstance();

    /**
     * Outside December (MONTH 11, zero-based), this returns the last day of the previous month. It
     * also moves the shared calendar, so a later getMonth reports that month.
     */
    public int getDay(){
        if(calendar.get(Calendar.MONTH) != Calendar.DECEMBER){
            // day 0 rolls back to the last day of the previous month
            calendar.set(Calendar.DAY_OF_MONTH, 0);
        } else {
            calendar.get(Calendar.DATE);
        }
        return calendar.get(Calendar.DATE);
    }

    public int getMonth(){
        return calendar.get(Calendar.MONTH);
    }

    public int getWeekDay(){
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
