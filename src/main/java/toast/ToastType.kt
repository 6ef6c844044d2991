/*
 * One kind, SUCCESS, which Toaster uses as its default.
 */
package toast

/** Kind of a toast message. */
enum class ToastType {
    SUCCESS
}
