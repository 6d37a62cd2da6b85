// ModuleLambdas names AccountSource under this package; the class is app.account.AccountSource.
package sources

typealias AccountSource = app.account.AccountSource
