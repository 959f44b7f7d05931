// Stands in for ViewPager's shrunk ItemInfo (c_2): b is the page position.
package androidx.viewpager.widget

class c_2(@JvmField var b: Int)
