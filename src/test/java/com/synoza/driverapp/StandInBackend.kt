package com.synoza.driverapp

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Starts the stand-in server of stubs/backend on a free loopback port and points the app's
 * base URLs at it, as the settings in Constants allow.
 */
class StandInBackend private constructor(vararg args: String) {
    private val process: Process = ProcessBuilder(listOf("python3", "stubs/backend/server.py", "--port", "0") + args)
        .redirectErrorStream(true).start()
    private val lines = LinkedBlockingQueue<String>()
    val port: Int

    init {
        val reader = process.inputStream.bufferedReader()
        port = reader.readLine()!!.substringAfter("listening on ").trim().toInt()
        Thread { reader.forEachLine { lines.add(it) } }.apply { isDaemon = true }.start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    }

    fun use(): StandInBackend {
        System.setProperty("api.base.url", "http://127.0.0.1:$port/api/")
        System.setProperty("maps.base.url", "http://127.0.0.1:$port/maps/api/")
        return this
    }

    /** The code that the server "mails" for a forgotten password. */
    fun codeFor(email: String): String {
        while (true) {
            val line = lines.poll(10, TimeUnit.SECONDS) ?: error("no code for $email")
            if (line.startsWith("code for $email: ")) return line.substringAfter(": ").trim()
        }
    }

    fun stop() = process.destroy()

    companion object {
        /** One server for the whole run; each test makes its own users. */
        val shared: StandInBackend by lazy { StandInBackend() }

        fun start(vararg args: String) = StandInBackend(*args)
    }
}

/** Runs the main looper, as a device would, until the condition holds or the time is up. */
fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
