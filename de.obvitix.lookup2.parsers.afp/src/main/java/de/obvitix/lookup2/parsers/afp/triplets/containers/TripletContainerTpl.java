/*
 * Declares the template for a triplet container, which is a container element with no visible node
 * of its own whose children are triplet records. The constructor gives the template a display
 * name, an icon and a length rule, and hides it. `constitute` registers one child template per
 * triplet record kind, plus a nested color container. `instantiate` builds the live
 * `TripletContainer` for a given parent. The child registrations happen only when `constitute` is
 * called, not at construction, so a new instance starts with no children until that call is made.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T04Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T18Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T1DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T1FTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T20Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T21OFSTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T21ROTTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T25Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T26Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T27Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T2DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T36Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T43Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T45Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T46Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T47Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T50Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T56Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T57Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T58Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T59Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type2Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T64Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T68Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T69Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T70Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T71Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T73Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T74Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T75Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T78Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T79Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7FTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T80Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T81Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T82Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T83Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T85Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T86Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T87Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T88Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T89Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8FTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T91Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T93Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T95Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T96Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T97Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.TFFTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.TxxTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Template shared by every triplet container. It supplies the allowed child templates and the
 * factory for container instances, on top of the generic behaviour inherited from
 * `RichContainerTpl`.
 */
public class TripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
    /**
     * Shared instance that callers refer to. Building it does not run `constitute`, so its child
     * list stays empty until `constitute` is invoked on it. The constructor is public, so other
     * instances can exist, and each of them needs its own `constitute` call.
     */
    public static final TripletContainerTpl INSTANCE = new TripletContainerTpl();

    /**
     * Builds the template with the label "Triplet Container", a null second argument, the triplet
     * container icon image and `RemainingLengthTpl.INSTANCE` as its length template. That length
     * template is cast to `L2RichLengthTpl` so the call passes it as that interface type.
     */
    public TripletContainerTpl() {
        super("Triplet Container",null, Icons.TRIPLET_CONTAINER.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        // Hidden because the container only groups triplets under their parent element. The
        // records added in `constitute` are what a user is meant to see.
        this.setVisible(false);
    }

    /**
     * Registers the child templates that may appear inside a triplet container. It is kept out of
     * the constructor, so `INSTANCE` can be created without first reading the `INSTANCE` fields of
     * the many record template classes. Calling it twice on the same object would pass every
     * template to `addElementTemplate` a second time. What that does depends on the base class.
     */
    public void constitute() {
        // Two templates are registered for triplet kind 01, with the GCSGID variant first and the
        // CCSID variant next.
        this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
        this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
        // Kind 02 has a plain template and two variants, `x84` and `xBE`, each registered as a
        // separate child template.
        this.addElementTemplate(T02Tpl.INSTANCE, false);
        this.addElementTemplate(T02x84Tpl.INSTANCE, false);
        this.addElementTemplate(T02xBETpl.INSTANCE, false);
        this.addElementTemplate(T04Tpl.INSTANCE, false);
        this.addElementTemplate(T10Tpl.INSTANCE, false);
        this.addElementTemplate(T18Tpl.INSTANCE, false);
        this.addElementTemplate(T1DTpl.INSTANCE, false);
        this.addElementTemplate(T1FTpl.INSTANCE, false);
        this.addElementTemplate(T20Tpl.INSTANCE, false);
        // Kind 21 likewise has two separate templates, `OFS` and `ROT`, registered one after the
        // other.
        this.addElementTemplate(T21OFSTpl.INSTANCE, false);
        this.addElementTemplate(T21ROTTpl.INSTANCE, false);
        this.addElementTemplate(T22Tpl.INSTANCE, false);
        this.addElementTemplate(T24Tpl.INSTANCE, false);
        this.addElementTemplate(T25Tpl.INSTANCE, false);
        this.addElementTemplate(T26Tpl.INSTANCE, false);
        this.addElementTemplate(T27Tpl.INSTANCE, false);
        this.addElementTemplate(T2DTpl.INSTANCE, false);
        this.addElementTemplate(T36Tpl.INSTANCE, false);
        this.addElementTemplate(T43Tpl.INSTANCE, false);
        this.addElementTemplate(T45Tpl.INSTANCE, false);
        this.addElementTemplate(T46Tpl.INSTANCE, false);
        this.addElementTemplate(T47Tpl.INSTANCE, false);
        this.addElementTemplate(T4BTpl.INSTANCE, false);
        this.addElementTemplate(T4CTpl.INSTANCE, false);
        this.addElementTemplate(T4DTpl.INSTANCE, false);
        // This is the only registration that uses the one-argument `addElementTemplate` overload,
        // and it adds a container template instead of a record template. It therefore gets
        // whatever default the overload applies in place of the explicit false that every other
        // entry passes.
        this.addElementTemplate(T4EColorContainerTpl.INSTANCE);
        this.addElementTemplate(T50Tpl.INSTANCE, false);
        this.addElementTemplate(T56Tpl.INSTANCE, false);
        this.addElementTemplate(T57Tpl.INSTANCE, false);
        this.addElementTemplate(T58Tpl.INSTANCE, false);
        this.addElementTemplate(T59Tpl.INSTANCE, false);
        this.addElementTemplate(T5ATpl.INSTANCE, false);
        this.addElementTemplate(T5DTpl.INSTANCE, false);
        this.addElementTemplate(T5ETpl.INSTANCE, false);
        this.addElementTemplate(T62Tpl.INSTANCE, false);
        // Kind 63 has two templates, `Type1` and `Type2`, which are registered back to back.
        this.addElementTemplate(T63Type1Tpl.INSTANCE, false);
        this.addElementTemplate(T63Type2Tpl.INSTANCE, false);
        this.addElementTemplate(T64Tpl.INSTANCE, false);
        this.addElementTemplate(T65Tpl.INSTANCE, false);
        this.addElementTemplate(T68Tpl.INSTANCE, false);
        this.addElementTemplate(T69Tpl.INSTANCE, false);
        this.addElementTemplate(T6CTpl.INSTANCE, false);
        this.addElementTemplate(T6DTpl.INSTANCE, false);
        this.addElementTemplate(T70Tpl.INSTANCE, false);
        this.addElementTemplate(T71Tpl.INSTANCE, false);
        this.addElementTemplate(T72Tpl.INSTANCE, false);
        this.addElementTemplate(T73Tpl.INSTANCE, false);
        this.addElementTemplate(T74Tpl.INSTANCE, false);
        this.addElementTemplate(T75Tpl.INSTANCE, false);
        this.addElementTemplate(T78Tpl.INSTANCE, false);
        this.addElementTemplate(T79Tpl.INSTANCE, false);
        this.addElementTemplate(T7BTpl.INSTANCE, false);
        this.addElementTemplate(T7CTpl.INSTANCE, false);
        this.addElementTemplate(T7ETpl.INSTANCE, false);
        this.addElementTemplate(T7FTpl.INSTANCE, false);
        this.addElementTemplate(T80Tpl.INSTANCE, false);
        this.addElementTemplate(T81Tpl.INSTANCE, false);
        this.addElementTemplate(T82Tpl.INSTANCE, false);
        this.addElementTemplate(T83Tpl.INSTANCE, false);
        this.addElementTemplate(T84Tpl.INSTANCE, false);
        this.addElementTemplate(T85Tpl.INSTANCE, false);
        this.addElementTemplate(T86Tpl.INSTANCE, false);
        this.addElementTemplate(T87Tpl.INSTANCE, false);
        this.addElementTemplate(T88Tpl.INSTANCE, false);
        this.addElementTemplate(T89Tpl.INSTANCE, false);
        this.addElementTemplate(T8ATpl.INSTANCE, false);
        this.addElementTemplate(T8BTpl.INSTANCE, false);
        this.addElementTemplate(T8CTpl.INSTANCE, false);
        this.addElementTemplate(T8ETpl.INSTANCE, false);
        this.addElementTemplate(T8FTpl.INSTANCE, false);
        this.addElementTemplate(T91Tpl.INSTANCE, false);
        this.addElementTemplate(T93Tpl.INSTANCE, false);
        this.addElementTemplate(T95Tpl.INSTANCE, false);
        this.addElementTemplate(T96Tpl.INSTANCE, false);
        this.addElementTemplate(T97Tpl.INSTANCE, false);
        this.addElementTemplate(T9ATpl.INSTANCE, false);
        this.addElementTemplate(T9CTpl.INSTANCE, false);
        this.addElementTemplate(T9DTpl.INSTANCE, false);
        // `TFFTpl` is registered just before the last entry.
        this.addElementTemplate(TFFTpl.INSTANCE, false);
        // `TxxTpl` is the final registration and the only record template not tied to a specific
        // kind code in its name. Any new record template added to this method goes above it, which
        // keeps it at the end of the list.
        this.addElementTemplate(TxxTpl.INSTANCE, false);
    }

    /**
     * Factory called for each occurrence found in the data. It returns a new `TripletContainer`
     * per call rather than reusing one, so every parent element gets its own container.
     */
    @Override
    public RichContainer instantiate(L2ParentElement parentElement) {
        // The new container receives both the parent and this template. Child templates registered
        // in `constitute` are reachable from the container through the template it was given.
        return new TripletContainer(parentElement, this);
    }
}
