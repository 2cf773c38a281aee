/*
 * Declares an empty BaseViewModel subclass that PersonalFragment creates and sets on its binding.
 */
package cn.meltavik.creditquery.ui.person

import galbedex.lib.ui.BaseViewModel

class PersonalViewModel : BaseViewModel()
