/*
 * Starts the location service with the accuracy and interval from its input data. It then enqueues
 * the next start request for the configured hour and minute under a fixed unique name, replacing
 * any pending one. Any exception is logged and the worker reports failure, so no follow-up request
 * is enqueued.
 */
package com.valvilio.tech.mobile.analytics.geo.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import config.LocationDefaults
import java.util.Date
import location.TimeCalculator
import location.TimeOfDay
import logging.RatLogger
import scheduler.WorkRequestFactory
import unnamed.startLocationService

internal class StartLocationWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            val accuracy =
                inputData.getInt("key_accuracy", LocationDefaults.priority.value)
            // When these inputs are absent, accuracy falls back to the LocationDefaults priority
            // and the interval to 300.
            val timeInterval = inputData.getInt("key_timeInterval", 300)

            applicationContext.startLocationService(accuracy, timeInterval)

            // Schedule next worker.
            val currentTime = TimeCalculator.toTimeOfDay(Date())
            val startEventHour = inputData.getInt("key_work_at_hr", 0)
            val startEventMins = inputData.getInt("key_work_at_min", 0)
            val startEvent = TimeOfDay(startEventHour.toUInt(), startEventMins.toUInt())
            val delayTime = TimeCalculator.minutesUntil(currentTime, startEvent)
            // A delay of zero or below means the start time is not ahead, so a day of 1440 minutes
            // is added. For example, if minutesUntil gives -120, the delay becomes 1320.
            val workRequest = WorkRequestFactory.startLocationRequest(
                if (delayTime <= 0L) delayTime + 1440 else delayTime,
                accuracy, timeInterval, startEvent
            ) // 1 day
            // REPLACE keeps at most one pending start request under this name.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                "rat_tracker_location_start",
                ExistingWorkPolicy.REPLACE,
                listOf(workRequest)
            )
            Result.success()
        } catch (e: Exception) {
            RatLogger().logError(
                tag = e.cause,
                errorMessage = e.message
            )
            Result.failure()
        }
    }
}
