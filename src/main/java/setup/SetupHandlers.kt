package setup

import com.example.step.ui.userInfo.UserSetupScreen

/** App-wide events; none is posted yet. */
fun AppStateHandler(screen: UserSetupScreen): (Any) -> Unit = {}

/** A gender posted to the view model becomes the chosen one. */
fun GenderHandler(screen: UserSetupScreen): (Boolean) -> Unit = { screen.viewModel.isMale = it }
