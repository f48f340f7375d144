/*
 * Finishes the topmost activity, if there is one, then opens the login route.
 */
package app.viewmodel

import app.ext.navigate
import app.lifecycle.state.ActivityStack

suspend fun loginRedirectCoroutine() {
    ActivityStack.getTopActivity()?.finish()
    navigate("/app/login")
}
