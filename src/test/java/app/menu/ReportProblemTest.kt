/*
 * Runs the report-a-problem use case on a bare activity and inspects the chooser it starts. The
 * mail intent inside must carry mailto: on its selector, and its body must hold the app version
 * and the seeded assets version.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import androidx.room.Room
import app.data.dao.MetadataDao
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.domain.profile.usecase.ReportProblemUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.MetadataRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReportProblemTest {
    @Test
    fun reportAProblemOffersAMailWithTheDeviceAppAndSeededDataVersions() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the DAO reads run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabaseImpl::class.java).allowMainThreadQueries().build()
        // Seeds one metadata row; its 7 is what the body's ending ", assets: 7" reports.
        db.openHelper.writableDatabase.execSQL("INSERT INTO metadata VALUES ('m', 7, 'en')")

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReportProblemUseCaseImpl(MetadataRepository(MetadataDao(db))).invoke(activity)

        // Robolectric records the started intent instead of launching it, and the next recorded
        // intent is the chooser.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The mailto: URI sits on the selector, not on the mail intent itself.
        assertEquals("mailto:", mail.selector!!.data.toString())
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("v1.0 (1)"))
        assertTrue(body.endsWith(", assets: 7"))
        db.close()
    }
}
