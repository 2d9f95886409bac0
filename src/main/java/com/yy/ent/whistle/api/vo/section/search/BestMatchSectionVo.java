/*
 * Search-package section wrapping a single BestMatchVo rather than a list, plus SectionVo's
 * template, chunk id and has-more flag.
 */
package com.yy.ent.whistle.api.vo.section.search;

import com.yy.ent.whistle.api.vo.base.BestMatchVo;
import com.yy.ent.whistle.api.vo.section.SectionVo;

public class BestMatchSectionVo extends SectionVo {
    private BestMatchVo bestMatch;
    
    public BestMatchVo getBestMatch() {
        return bestMatch;
    }
    
    public void setBestMatch(BestMatchVo bestMatch) {
        this.bestMatch = bestMatch;
    }
}
