// Stands for Ktor's HttpClient, the type the network module registers both clients under.
package network

typealias NetworkClient = io.ktor.client.HttpClient
