package app.step.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepDatabaseTest {
    @Test
    public void oneRowPerDay() throws Exception {
        StepDatabase db = new StepDatabase(RuntimeEnvironment.getApplication());
        String sql = "INSERT OR REPLACE INTO daily_step_info (total_steps, last_timestamp, time_zone, start_of_day) VALUES (?, ?, ?, ?)";
        db.executeSql(sql, new String[]{"120", "1", "8", "2026-12-12"});
        db.executeSql(sql, new String[]{"300", "2", "8", "2026-12-12"});
        try (Cursor c = db.queryData("daily_step_info", new String[]{"total_steps"}, "start_of_day=?", new String[]{"2026-12-12"}, null, null, null)) {
            assertEquals(1, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals(300, c.getInt(0));
        }
    }
}
