/*
 * Stops the location service, then schedules the next stop at the hour and minute from its input
 * data, which default to 23 and 0. The request replaces any pending work under the stop name, so
 * at most one stays queued. Failures are logged and return failure without scheduling anything.
 */
package com.valvilio.tech.mobile.analytics.geo.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.Date
import location.TimeCalculator
import location.TimeOfDay
import logging.RatLogger
import scheduler.WorkRequestFactory
import unnamed.stopLocationService

internal class StopLocationWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            applicationContext.stopLocationService()

            // Schedule next stop worker.
            val currentTime = TimeCalculator.toTimeOfDay(Date())
            val stopEventHour = inputData.getInt("key_work_at_hr", 23)
            val stopEventMins = inputData.getInt("key_work_at_min", 0)
            val stopEvent = TimeOfDay(stopEventHour.toUInt(), stopEventMins.toUInt())
            val delayTime = TimeCalculator.minutesUntil(currentTime, stopEvent)

            // A delay of zero or below is pushed a day ahead. A delay of 0 becomes 1440, so a run
            // exactly at the stop time schedules the next stop for the following day.
            val workRequest = WorkRequestFactory.stopLocationRequest(
                delayTime = if (delayTime <= 0L) (delayTime + 1440) else delayTime,
                stopEvent = stopEvent
            ) // 1 day
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                "rat_tracker_location_stop",
                ExistingWorkPolicy.REPLACE,
                listOf(workRequest)
            )
            Result.success()
        } catch (e: Exception) {
            // The exception's cause is passed as the log tag and may be null.
            RatLogger().logError(
                tag = e.cause,
                errorMessage = e.message
            )
            Result.failure()
        }
    }
}
