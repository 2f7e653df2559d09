package app.coroutines

import M7.B0_2
import M7.B_2
import R7.A_2
import R7.I_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.h_2
import kotlinx.coroutines.TimeoutCancellationException

// Runs the block in the caller's thread with the completion's context installed,
// reporting any thrown exception through the completion
fun <R, T> Function2<R, Continuation<T>, Any?>.startCoroutineCatching(
        receiver: R,
        completion: Continuation<T>
) {
    val ktCont = h_2.a(completion)
    val result = try {
        val ctx = completion.context
        // The completion's context value is installed for the call and restored in finally, even
        // if the block throws.
        val oldValue = I_2.c(ctx, null)
        try {
            invoke(receiver, ktCont)
        } finally {
            I_2.a(ctx, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw is reported as failure, and returning keeps the code below from
        // resuming a second time.
        ktCont.resumeWith(Result.failure(e))
        return
    }
    // When the block suspends, it resumes ktCont itself later, so only an immediate result is
    // delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        ktCont.resumeWith(Result.success(result as T))
    }
}


fun <R, T> A_2<T>.undispatchedResult(
        receiver: R,
        block: Function2<R, Continuation<T>, Any?>
): Any? {
    val result = try {
        block(receiver, this)
    } catch (e: Throwable) {
        // A throw is wrapped like any result and passed to p0, whose returned state decides
        // whether it is rethrown.
        B_2(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        val state = p0(result)
        if (state === B0_2.b) COROUTINE_SUSPENDED
        else if (state is B_2) throw state.a
        else B0_2.h(state)
    }
}

fun <R, T> A_2<T>.undispatchedResultWithTimeout(
        receiver: R,
        block: Function2<R, Continuation<T>, Any?>
): Any? {
    val result = try {
        block(receiver, this)
    } catch (e: Throwable) {
        B_2(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        val state = p0(result)
        if (state === B0_2.b) COROUTINE_SUSPENDED
        else if (state is B_2) {
            val cause = state.a
            // A timeout raised for this coroutine itself: rethrow the block's own failure, else keep its result
            if (cause is TimeoutCancellationException && cause.a === this) {
                // The block's own failure is rethrown in place of the timeout, and a normal result
                // is returned as is.
                if (result is B_2) throw result.a
                result
            } else {
                throw cause
            }
        } else B0_2.h(state)
    }
}
