package jp.co.ixralia.fril.ui.profile

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment

/**
 * The favorite brand ("JalleLix") edit screen, opened from the settings and the my page menu. It
 * hosts JalleLixEditFragment, whose injected base takes its component from this activity's one.
 */
class JalleLixEditActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.settings_favorite_brand_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, JalleLixEditFragment()).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
