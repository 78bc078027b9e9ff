/*
 * Builds the container that holds the tag records of CMR data, sized by InnerLengthTpl instead of
 * a fixed length like the 46-long properties container, and drawn with PetrolBoldDecorator.
 * constitute registers 53 tag templates: 50 numbered ones from Tag0004Tpl to Tag6011Tpl in
 * ascending numeric order, then TagFFFFTpl, TagFxxxTpl and TagXxxxTpl. instantiate returns a plain
 * RichContainer, whereas the DataNNNN templates in this package return DataContainer.
 */
package de.obvitix.lookup2.parsers.afp.cmr.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag0004Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag0008Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag0011Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1011Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1021Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1025Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1030Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1035Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1040Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1045Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1050Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1055Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1060Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1065Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1070Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1075Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag1080Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag2004Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag2011Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag2015Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag2020Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag3011Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag3015Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag3025Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4011Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4015Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4020Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4025Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4030Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4035Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4040Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4045Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4050Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4055Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag4090Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5011Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5014Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5015Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5016Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5018Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5020Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5025Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5030Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5035Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5040Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5041Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5042Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5045Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag5050Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.Tag6011Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.TagFFFFTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.TagFxxxTpl;
import de.obvitix.lookup2.parsers.afp.cmr.records.TagXxxxTpl;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class CMRTagsContainerTpl extends RichContainerTpl {

    /**
     * Shared singleton created during class initialisation; the constructor it runs reads only
     * Icons, InnerLengthTpl and PetrolBoldDecorator, none of the tag classes listed in constitute.
     */
    public static final CMRTagsContainerTpl INSTANCE = new CMRTagsContainerTpl();

    public CMRTagsContainerTpl() {
        // The second argument, "CMR data", fills the slot where CMRPropertiesContainerTpl passes
        // null and the DataNNNN templates pass their descriptive titles.
        super("Tags", "CMR data", Icons.CMR_SDF_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
        // Bold petrol styling sets this container apart from the italic DataNNNN containers.
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    /**
     * Reading each X.INSTANCE here triggers static initialisation of that class if it has not yet
     * run, so the first call loads all 53 tag template classes. The listing follows the tag
     * numbers; add a new numbered tag at its numeric place, ahead of the last three.
     */
    public void constitute() {
        // 0xxx group: three templates, 0004, 0008 and 0011.
        addElementTemplate(Tag0004Tpl.INSTANCE);
        addElementTemplate(Tag0008Tpl.INSTANCE);
        addElementTemplate(Tag0011Tpl.INSTANCE);
        // 1xxx group: fourteen templates, 1011 and 1021, then 1025 to 1080 in steps of 5; for
        // 1021, 1025, 1030, 1035 and 1040 this package also has DataNNNNTpl containers, each sized
        // by a variable named CMRTagNNNNDataLength.
        addElementTemplate(Tag1011Tpl.INSTANCE);
        addElementTemplate(Tag1021Tpl.INSTANCE);
        addElementTemplate(Tag1025Tpl.INSTANCE);
        addElementTemplate(Tag1030Tpl.INSTANCE);
        addElementTemplate(Tag1035Tpl.INSTANCE);
        addElementTemplate(Tag1040Tpl.INSTANCE);
        addElementTemplate(Tag1045Tpl.INSTANCE);
        addElementTemplate(Tag1050Tpl.INSTANCE);
        addElementTemplate(Tag1055Tpl.INSTANCE);
        addElementTemplate(Tag1060Tpl.INSTANCE);
        addElementTemplate(Tag1065Tpl.INSTANCE);
        addElementTemplate(Tag1070Tpl.INSTANCE);
        addElementTemplate(Tag1075Tpl.INSTANCE);
        addElementTemplate(Tag1080Tpl.INSTANCE);
        // 2xxx group: four templates, 2004 to 2020.
        addElementTemplate(Tag2004Tpl.INSTANCE);
        addElementTemplate(Tag2011Tpl.INSTANCE);
        addElementTemplate(Tag2015Tpl.INSTANCE);
        addElementTemplate(Tag2020Tpl.INSTANCE);
        // 3xxx group: three templates, 3011, 3015 and 3025.
        addElementTemplate(Tag3011Tpl.INSTANCE);
        addElementTemplate(Tag3015Tpl.INSTANCE);
        addElementTemplate(Tag3025Tpl.INSTANCE);
        // 4xxx group: eleven templates, 4011, then 4015 to 4055 in steps of 5, then 4090.
        addElementTemplate(Tag4011Tpl.INSTANCE);
        addElementTemplate(Tag4015Tpl.INSTANCE);
        addElementTemplate(Tag4020Tpl.INSTANCE);
        addElementTemplate(Tag4025Tpl.INSTANCE);
        addElementTemplate(Tag4030Tpl.INSTANCE);
        addElementTemplate(Tag4035Tpl.INSTANCE);
        addElementTemplate(Tag4040Tpl.INSTANCE);
        addElementTemplate(Tag4045Tpl.INSTANCE);
        addElementTemplate(Tag4050Tpl.INSTANCE);
        addElementTemplate(Tag4055Tpl.INSTANCE);
        addElementTemplate(Tag4090Tpl.INSTANCE);
        // 5xxx group: fourteen templates from 5011 to 5050, with 5011, 5014, 5016, 5018, 5041 and
        // 5042 falling between the steps of 5.
        addElementTemplate(Tag5011Tpl.INSTANCE);
        addElementTemplate(Tag5014Tpl.INSTANCE);
        addElementTemplate(Tag5015Tpl.INSTANCE);
        addElementTemplate(Tag5016Tpl.INSTANCE);
        addElementTemplate(Tag5018Tpl.INSTANCE);
        addElementTemplate(Tag5020Tpl.INSTANCE);
        addElementTemplate(Tag5025Tpl.INSTANCE);
        addElementTemplate(Tag5030Tpl.INSTANCE);
        addElementTemplate(Tag5035Tpl.INSTANCE);
        addElementTemplate(Tag5040Tpl.INSTANCE);
        addElementTemplate(Tag5041Tpl.INSTANCE);
        addElementTemplate(Tag5042Tpl.INSTANCE);
        addElementTemplate(Tag5045Tpl.INSTANCE);
        addElementTemplate(Tag5050Tpl.INSTANCE);
        // 6xxx group: the single template 6011, the last numbered tag.
        addElementTemplate(Tag6011Tpl.INSTANCE);
        // The three templates without a plain number follow all numbered ones, and TagXxxxTpl
        // stays at the very end of the list.
        addElementTemplate(TagFFFFTpl.INSTANCE);
        addElementTemplate(TagFxxxTpl.INSTANCE);
        addElementTemplate(TagXxxxTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        // Creates a new RichContainer on each call, bound to the given parent; all of them share
        // this one template.
        return new RichContainer(parent, this);
    }

}
