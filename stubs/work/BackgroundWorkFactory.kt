// Stands for WorkManager's ListenableWorker, the type Koin's worker {} binds a worker to.
package work

typealias BackgroundWorkFactory = androidx.work.ListenableWorker
