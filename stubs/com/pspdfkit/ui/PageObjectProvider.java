// Stand-in for the SDK's page object provider: limits its objects to some pages.
package com.pspdfkit.ui;

import java.util.Set;

public interface PageObjectProvider {
    Set<Integer> getFilteredPages();
}
