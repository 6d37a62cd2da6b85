// Stands for WorkManager's androidx.work.Configuration.Provider (minified g4.a_2), which App implements.
package g4

typealias a_2 = androidx.work.Configuration.Provider
