// The app's logger under the second package name the code imports it from (app.logging.AppLogger).
package logging

typealias AppLogger = app.logging.AppLogger
