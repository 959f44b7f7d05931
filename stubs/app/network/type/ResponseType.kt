// Stands in for the HTTP client's type information (made-up name ResponseType): the type a response is to be read as; nothing reads its members.
package app.network.type

class ResponseType
