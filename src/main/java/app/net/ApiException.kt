package app.net

/** A server answer whose BaseResponse code is not 0 (201: not logged in). */
class ApiException(val code: Int, message: String?) : Exception(message)
