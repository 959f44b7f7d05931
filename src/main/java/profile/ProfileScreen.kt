package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.melvoto.kt3.R

/** The menu tab: its items over the profile's view model (report a problem opens the mail chooser). */
object ProfileScreen {
    @JvmStatic
    fun render(modifier: Modifier?) {
        val viewModel = ViewModelProvider(LocalViewModelStoreOwner.current!!)[ProfileViewModel::class.java]
        val context = LocalContext.current
        Column(modifier ?: Modifier) {
            Text(text = stringResource(R.string.menu_report_problem), modifier = Modifier.clickable { viewModel.reportProblem(context) })
        }
    }
}
