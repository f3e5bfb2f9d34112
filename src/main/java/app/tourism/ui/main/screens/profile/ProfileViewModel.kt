/*
 * Adds nothing to BaseViewModel; ProfileFragment gets it through Koin.
 */
package app.tourism.ui.main.screens.profile

import app.tourism.base.BaseViewModel

class ProfileViewModel : BaseViewModel()
