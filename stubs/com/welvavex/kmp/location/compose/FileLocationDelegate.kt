// Stand-in for the device's location service: replays fixes from a text file.
package com.welvavex.kmp.location.compose

import java.io.File

/**
 * Reads one fix a line, `timestampMs,latitude,longitude,altitude,errorRadius,altitudeError,heading`,
 * and hands each to the callbacks about every 200 ms on a thread of its own, until the file ends
 * or [stopUpdatingLocation] is called.
 */
class FileLocationDelegate(private val file: File) : NoLocationDelegate() {
    @Volatile
    private var worker: Thread? = null

    override fun startUpdatingLocation(locationCallback: (LocationEvent) -> Unit, headingCallback: (Double) -> Unit) {
        val thread = Thread {
            try {
                file.useLines { lines ->
                    for (line in lines.filter { it.isNotBlank() }) {
                        val field = line.split(',').map { it.trim() }
                        locationCallback(
                            LocationEvent(
                                field[0].toLong(), field[1].toDouble(), field[2].toDouble(),
                                field[3].toDouble(), field[4].toDouble(), field[5].toDouble()
                            )
                        )
                        headingCallback(field[6].toDouble())
                        Thread.sleep(200)
                    }
                }
            } catch (e: InterruptedException) {
                // stopUpdatingLocation was called.
            }
        }
        thread.isDaemon = true
        worker = thread
        thread.start()
    }

    override fun stopUpdatingLocation() {
        worker?.interrupt()
        worker = null
    }
}
