/*
 * Helpers that run a suspending block at once in the calling thread and turn its outcome into a
 * completion or a return value. startCoroutineCatching passes an immediate result or a thrown
 * exception to a plain Continuation. The two ScopeCoroutine extensions pass the scope coroutine
 * itself to the block as its continuation. They then map an immediate outcome to a value to
 * return, an exception to throw, or COROUTINE_SUSPENDED. The suppressions give access to internal
 * kotlinx.coroutines declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.unboxState

// Runs the block in the caller's thread with the completion's context installed,
// reporting any thrown exception through the completion
fun <R, T> Function2<R, Continuation<T>, Any?>.startCoroutineCatching(
        receiver: R,
        completion: Continuation<T>
) {
    // The debug-probe hook may wrap the completion, so the block receives and later resumes the
    // returned continuation.
    val ktCont = probeCoroutineCreated(completion)
    val result = try {
        val ctx = completion.context
        // The previous thread-context state is kept so the finally block can restore it even when
        // the block throws.
        val oldValue = updateThreadContext(ctx, null)
        try {
            invoke(receiver, ktCont)
        } finally {
            kotlinx.coroutines.internal.restoreThreadContext(ctx, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw reaches the completion instead of the caller, and the return skips
        // the success path.
        ktCont.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the continuation itself later, so only an immediate result is
    // forwarded here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        ktCont.resumeWith(Result.success(result as T))
    }
}


fun <R, T> ScopeCoroutine<T>.undispatchedResult(
        receiver: R,
        block: Function2<R, Continuation<T>, Any?>
): Any? {
    val result = try {
        block(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        // COMPLETING_WAITING_CHILDREN means children are still running, so the caller suspends
        // until they finish.
        val state = makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
        else if (state is CompletedExceptionally) throw state.cause
        else state.unboxState()
    }
}

fun <R, T> ScopeCoroutine<T>.undispatchedResultWithTimeout(
        receiver: R,
        block: Function2<R, Continuation<T>, Any?>
): Any? {
    val result = try {
        block(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        val state = makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
        else if (state is CompletedExceptionally) {
            val cause = state.cause
            // A timeout raised for this coroutine itself: rethrow the block's own failure, else keep its result
            if (cause is TimeoutCancellationException && cause.coroutine === this) {
                // For example, a block that returns 5 after its own timeout fired yields 5, but a
                // block that threw rethrows that exception.
                if (result is CompletedExceptionally) throw result.cause
                result
            } else {
                // Other causes propagate, including timeouts raised by a different coroutine.
                throw cause
            }
        } else state.unboxState()
    }
}
