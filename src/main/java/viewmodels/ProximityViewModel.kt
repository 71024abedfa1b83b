package viewmodels

/** The worker and info screens name the proximity view model from this package; it is one class. */
typealias ProximityViewModel = viewmodel.ProximityViewModel
