/*
 * Copies the last daily step snapshot from the "LEFT_SENSOR" SharedPreferences into the
 * daily_step_info table, and reads a day's row back by that day's start. saveDailySteps stores
 * nothing until the snapshot timestamp has been written to preferences.
 */
@file:JvmName("StepDbStorageKt")

package app.step.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.util.Log
import app.date.LeDate
import com.open.ext.step.model.DailyStep

private const val TAG = "leftsdk.StepDbStorageHelper"

fun saveDailySteps(context: Context) {
    // 1. 从 SharedPreferences 获取数据
    val sp = context.applicationContext.getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE)
    val lastTime = sp.getLong("step_counter_last_daily_stats_timestamp", 0L)

    // Zero is the default for a missing key, so no snapshot exists yet.
    if (lastTime == 0L) {
        Log.e(TAG, "Left.getLastDailyStatsTimestamp = 0,context = ${if(context == null)  "null" else "not null"}")
        return
    }

    val step = sp.getInt("step_counter_last_daily_stats_step", 0)
    val timestamp = sp.getLong("step_counter_last_daily_stats_timestamp", 0L)

    // 2. 构造 DailyStep 对象
    val steps = DailyStep(step, timestamp)

    // 3. 准备 ContentValues
    val values = ContentValues().apply {
        put("total_steps", steps.steps)
        put("last_timestamp", steps.lastUpdateTimestamp)
        // getDailySteps matches rows on this column by equality, so it must hold the same
        // day-start milliseconds the reader computes.
        put("start_of_day", steps.curDate)
        put("time_zone", steps.timeZone)
    }

    // 4. 获取数据库实例并插入
    StepDatabase.getInstance(context).insertExecuteSql("daily_step_info", values)
}

fun getDailySteps(context: Context, startTimeStamp: Long): DailyStep {
    var cursor: Cursor? = null
    val daysSteps = DailyStep()
    // Any time within a day maps to that day's start, so the query can use equality.
    val startOfDayMillis = LeDate(startTimeStamp).startOfDay().time
    try {
        // 使用 queryData 查询每日步数数据
        cursor = StepDatabase.getInstance(context).queryData(
            "daily_step_info",
            arrayOf(
                "total_steps",
                "last_timestamp",
                "start_of_day",
                "time_zone"
            ),
            "start_of_day = ?",
            arrayOf(startOfDayMillis.toString()),
            null,
            null,
            null
        )
        // Only the first matching row is read; with no row, the default DailyStep is returned.
        if (cursor != null && cursor.moveToFirst() && cursor.columnCount > 0) {
            daysSteps.lastUpdateTimestamp = cursor.getLong(1)
            daysSteps.steps = cursor.getInt(0)
            // A parse failure here jumps to the catch, leaving steps and lastUpdateTimestamp
            // already set.
            daysSteps.curDate = cursor.getString(2).toLong()
            daysSteps.timeZone = cursor.getInt(3)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e(TAG, "getDailySteps exception:$e")
    } finally {
        cursor?.close()
    }

    // This runs on every call, even when the query failed or found nothing.
    StepState.lastStepTime = System.currentTimeMillis()
    return daysSteps
}

fun getLastDailyStatsTimestamp(context: Context): Long {
    val sharedPref = context.applicationContext.getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE)
    // Returns 0 when no snapshot is stored, the value saveDailySteps treats as nothing to save.
    return sharedPref.getLong("step_counter_last_daily_stats_timestamp", 0)
}
