// Stands for Okio's Path (R8-minified name gd.y_2).
package gd

typealias y_2 = okio.Path
