/*
 * A stateless singleton action whose invoke does nothing, for use wherever a () -> Unit is
 * expected.
 */
package operation.dialog.lib.view.actiondialog

internal object DialogType1NoOpAction : () -> Unit {
    override fun invoke() {}
}
