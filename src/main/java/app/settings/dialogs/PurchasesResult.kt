/*
 * Two singleton outcomes; because the class is sealed, a when over them covers every case without
 * an else branch.
 */
package app.settings.dialogs

/**
 * Outcome of a purchase as the upgrade dialog shows it: success closes the dialog, an error is
 * reported with a toast.
 */
sealed class PurchasesResult {
    object Success : PurchasesResult()
    object Error : PurchasesResult()
}
