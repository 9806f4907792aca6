package setup

import com.example.step.ui.userInfo.UserSetupScreen

/** App-wide events; none is posted yet. */
class AppStateHandler(val screen: UserSetupScreen) : (Any) -> Unit {
    override fun invoke(event: Any) {}
}

/** A gender posted to the view model becomes the chosen one. */
fun GenderHandler(screen: UserSetupScreen): (Boolean) -> Unit = { screen.viewModel.isMale = it }
