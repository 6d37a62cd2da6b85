// Stands for Ktor's OkHttpEngine, the engine both HTTP clients run on.
package app.client

typealias ClientRegistry = io.ktor.client.engine.okhttp.OkHttpEngine
