/*
 * Collects the text of a support inquiry and hands it off to an email app. onCreate requires the
 * requested_type_id extra. It then either prefills the input for type 9999, restores a saved
 * inquiryType, or shows the progress bar while InquiryTypesLoader runs. Posting checks that the
 * input is not empty, then launches GuestRegistryLoader or UsersLoader depending on login state.
 * sendInquiryMail builds the mailto intent, uses inquiryType's name as the subject, and closes the
 * activity. inquiryType survives recreation through onSaveInstanceState.
 */
package jp.co.ixralia.fril.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.FormBindingBase
import app.host.config.ServerEnvHeaderProvider
import app.auth.UserRepository
import app.network.ApiService
import app.support.inquiry.InquiryTypesRepository
import analytics.Screen
import analytics.GoogleAnalyticsTracker
import inquiry.InquiryTypes
import registration.InstallationIdRepository
import user.UserRegistry
import user.GuestUserRegistryRepository
import javax.inject.Inject
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch
import app.inquiry.GuestRegistryLoader
import app.inquiry.InquiryTypesLoader
import app.inquiry.UsersLoader
import postinquiry.BasePostInquiryActivity
import kotlin.Lazy

class PostInquiryActivity : BasePostInquiryActivity() {
    
    @Inject
    lateinit var guestUserRegistryRepository: GuestUserRegistryRepository

    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var inquiryRepository: ApiService

    @Inject
    lateinit var inquiryTypesRepository: InquiryTypesRepository

    @Inject
    lateinit var userRegistry: UserRegistry

    @Inject
    lateinit var usersRepository: UserRepository

    @Inject
    lateinit var serverEnvRepository: ServerEnvHeaderProvider

    @Inject
    lateinit var installationIdRepository: InstallationIdRepository


    // Properties
    internal lateinit var binding: FormBindingBase

    /**
     * Read from the intent once, on first access; -1 is the default when the extra is absent, and
     * onCreate rejects it.
     */
    internal val requestedTypeId: Lazy<Int> = lazy { intent.getIntExtra("requested_type_id", -1) }

    /**
     * Stays null until set by the loader or restored from saved state, and sendInquiryMail reads
     * it for the subject.
     */
    internal var inquiryType: InquiryTypes.InquiryType? = null

    /**
     * Null when the launching intent carries no subject.argument extra.
     */
    private val subjectArgument: Lazy<String?> = lazy { intent.getStringExtra("subject.argument")}

    // Activity Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the layout is set, so a launch without the extra crashes instead of
        // showing an empty form.
        if(requestedTypeId.value == -1){
            throw IllegalStateException("requestedTypeId is required")
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_inquiry)

        if (savedInstanceState != null) {
            // The safe cast yields null when the key is missing or holds another type, which sends
            // onCreate down the loading branch.
            inquiryType = savedInstanceState.getSerializable("saved state inquiry types") as? InquiryTypes.InquiryType
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Type 9999 skips loading inquiry types: the message text is hidden, the input is
        // prefilled from a format string with subjectArgument, and the form is shown at once.
        if(requestedTypeId.value == 9999){
            binding.messageText.visibility = View.GONE
            binding.inputField.setText(getString(0x7f13029e, subjectArgument.value) )

            showLoading(true)
        }else if (inquiryType == null) {
            showLoading(false)
            lifecycleScope.launch {
                InquiryTypesLoader(this@PostInquiryActivity).load()
            }
        } else {
            // A type was restored from saved state, so the form is shown without reloading.
            showLoading(true)
        }
    }

    // Shows the form when true, the progress indicator otherwise.
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.scrollView.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    android.R.anim.fade_in
                )
            )
            binding.scrollView.visibility = View.VISIBLE
            binding.progressBar.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    android.R.anim.fade_out
                )
            )
            binding.progressBar.visibility = View.GONE
        } else {
            binding.scrollView.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    android.R.anim.fade_out
                )
            )
            binding.scrollView.visibility = View.GONE
            binding.progressBar.startAnimation(
                AnimationUtils.loadAnimation(
                    this,
                    android.R.anim.fade_in
                )
            )
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    fun sendInquiryMail(text: String) {
        // ACTION_SENDTO with a bare mailto: URI restricts the chooser to email apps; the recipient
        // comes from the current server environment's host settings.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(serverEnvRepository.getServerEnv().hostEnv.inquiryEmail))
        if (requestedTypeId.value == 9999) {
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(0x7f1302a1))
        } else {
            // Null if no inquiry type has been set, in which case the email has no subject.
            intent.putExtra(Intent.EXTRA_SUBJECT, inquiryType?.name)
        }
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(intent)
        Toast.makeText(this, 0x7f1302a7, Toast.LENGTH_LONG).show()
        // Finished right after handing off, so returning from the mail app does not reopen the
        // form.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(0x7f0f0003, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_post -> {
                // Blank input is rejected with a toast and the event is still consumed, so nothing
                // is sent.
                if (TextUtils.isEmpty(binding.inputField.text.toString())) {
                    Toast.makeText(
                        this, 0x7f1302a9,
                        Toast.LENGTH_SHORT
                    ).show()
                    return true
                }

                // Guests and logged-in users go through different loaders, each given this
                // activity to act on.
                if (!userRegistry.isLoggedIn()) {
                    lifecycleScope.launch {
                        GuestRegistryLoader(this@PostInquiryActivity).load()
                    }
                } else {
                    lifecycleScope.launch {
                        UsersLoader(this@PostInquiryActivity).load()
                    }
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Reached for both the home and post items, marking the selection as handled.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from another screen logs a new view.
        googleAnalyticsTracker.sendScreenView(Screen.PostInquiry)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("saved state inquiry types", inquiryType)
    }
}
