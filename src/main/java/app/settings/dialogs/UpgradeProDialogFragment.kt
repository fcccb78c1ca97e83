package app.settings.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.clock.callbacks.ActivityCallback
import app.clock.callbacks.MainActivityHolder
import com.prilavex.roseclock.R
import com.prilavex.roseclock.ui.MainActivity
import com.prilavex.roseclock.viewmodels.InAppViewModel
import databinding.DialogUpgradeProBinding
import models.Product

/**
 * The listener receives the id of the product chosen in this dialog.
 */
class UpgradeProDialogFragment() :
    UpgradeProHiltFragment<DialogUpgradeProBinding>(), View.OnClickListener {

    // Android re-creates the dialog with no arguments; the listener is then the host activity.
    private var holder: MainActivityHolder? = null
    private val listener: MainActivityHolder
        get() = holder ?: MainActivityHolder(requireActivity() as MainActivity)

    constructor(listener: MainActivityHolder) : this() {
        this.holder = listener
    }

    // The activity's view model, which MainActivity has already created.
    private val viewModel: InAppViewModel by lazy { ViewModelProvider(requireActivity())[InAppViewModel::class.java] }

    companion object {

        const val ZERO = 0

        // ActivityCallback reads the index under this name.
        const val DEFAULT_INDEX = ZERO

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUpgradeProBinding {

        return DialogUpgradeProBinding.bind(inflater.inflate(R.layout.dialog_upgrade_pro, container, false))
    }

    override fun setupClickListeners() {

        binding.btnUpgrade.setOnClickListener(this)

    }

    override fun observeState() {

        // The store's product list gives the button the product it buys.
        // Success closes the dialog. Error shows a toast and keeps the dialog open, and any other
        // result is ignored.
        viewModel.purchaseResultView.observe(this) {
            if (it is PurchasesResult.Success) {
                dismiss()
            } else if (it is PurchasesResult.Error) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.msg_error),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (it is List<*>) {
                ActivityCallback(this, 4).invoke(it)
            }
        }

    }

    override fun initViews() {

    }

    override fun onClick(v: View?) {

        // The button's tag carries the Product to buy. With no tag, only an error toast is shown
        // and the dialog stays open.
        v?.tag?.let {

            dismiss()

            // The dialog is dismissed before the purchase starts, so it is already closed when the
            // purchase flow begins.
            listener.purchase((it as Product).productId)
        } ?: let {

            Toast.makeText(
                requireContext(),
                getString(R.string.opps_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()

        }

    }
}
