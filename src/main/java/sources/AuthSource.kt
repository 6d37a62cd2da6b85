// ModuleLambdas names AuthSource under this package; the class is app.account.AuthSource.
package sources

typealias AuthSource = app.account.AuthSource
