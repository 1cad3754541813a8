package items

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * A row of PageView's list: a FlexibleAdapter item.
 */
typealias PageItem<VH> = AbstractFlexibleItem<VH>
