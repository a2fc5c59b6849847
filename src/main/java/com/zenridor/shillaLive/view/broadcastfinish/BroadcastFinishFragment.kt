/*
 * Shows the end-of-broadcast summary. onCreateView binds the LiveSendEndResponse passed in the
 * arguments under "LIVE_SEND_END" and registers the fragment as its host's back-press listener.
 * The close button and the back key both call the host's replaceFragment with this fragment. The
 * listener is cleared in onPause.
 */
package com.zenridor.shillaLive.view.broadcastfinish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenridor.shillaLive.R
import com.zenridor.shillaLive.binding.LiveSendEndBinding
import com.zenridor.shillaLive.model.network.response.LiveSendEndResponse
import com.zenridor.shillaLive.utlis.AppUtils
import com.zenridor.shillaLive.view.BaseFragment
import com.zenridor.shillaLive.view.FragmentParentActivity

/**
 * 방송 종료 화면
 */
class BroadcastFinishFragment: BaseFragment<LiveSendEndBinding>(), FragmentParentActivity.BackPressListener {

    private var parentActivity: FragmentParentActivity? =  null

    override fun getLayoutResId(): Int = R.layout.fragment_live_broadcast_finish

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Throws if the host activity is not a FragmentParentActivity.
        parentActivity = activity as FragmentParentActivity
        arguments?.let {
            // If the argument is missing, the response stays unbound. Any other serializable type
            // fails the cast.
            it.getSerializable("LIVE_SEND_END")?.also { response ->
                binding.setResponse(response as LiveSendEndResponse)
            }
        }

        binding.closeButtonLayout.setOnClickListener {
            onFinishClick(it)
        }

        binding.infoLayout.setOnClickListener {
            onRootClick(it)
        }

        // Registration happens only here and not in onResume, so back presses reach this fragment
        // only between view creation and the first pause.
        parentActivity?.setBackPressListener(this)

        return binding.root
    }

    private fun onFinishClick(v: View) {
        getParentActivity()?.replaceFragment(this)
    }

    private fun onRootClick(v: View){
        AppUtils.logDebug("root layout")
    }

    override fun onPause() {
        super.onPause()
        AppUtils.logDebug("onPause")
        // Clearing the listener stops the host from routing back presses to a fragment that is no
        // longer in the foreground.
        parentActivity?.setBackPressListener(null)
    }

    fun getParentActivity(): FragmentParentActivity? {
        return parentActivity
    }

    override fun onBackPressed() {
        parentActivity?.replaceFragment(this)
        AppUtils.logDebug("onback! ")
    }

}
