// Stand-in for the sign-in SDK's DefaultThreadSwitcher (auth.RequestDefaults); no member is called.
package auth

class RequestDefaults
