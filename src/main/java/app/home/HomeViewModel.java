/*
 * Home screen view model adding nothing beyond what BaseViewModel provides.
 */
package app.home;

import app.core.viewmodel.BaseViewModel;

public final class HomeViewModel extends BaseViewModel {
}
