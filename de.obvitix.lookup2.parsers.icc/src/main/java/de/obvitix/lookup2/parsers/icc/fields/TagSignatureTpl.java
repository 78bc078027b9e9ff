/*
 * Defines a signature field template that reads a fixed four-length unsigned binary value and
 * names it from a table of known codes. The TagSignatures enum holds each entry as a lower code,
 * an upper code and a description. The matches method decides whether an entry covers one code or
 * an inclusive range. matchingEntity scans the table in declaration order and returns the first
 * entry that covers a value read from a field. Fields are made by instantiate, and getValueSet
 * exposes the whole table to callers that list the known values.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * One template object describes the field's short name, long name, length and data type. Each
 * RichField it creates points back to it, so instances can share the single INSTANCE.
 */
public class TagSignatureTpl extends RichFieldTpl {

  /**
   * Each constant pairs a code (or code range) with a text; its declaration order matters because
   * matchingEntity returns the first constant whose code or range covers a value.
   */
  public enum TagSignatures implements L2RichValueEntity {

    /**
     * A second argument of 0 marks a single code. Every fromCode here is above zero, so toCode <
     * fromCode holds and matches compares for equality only.
     */
    BT32(0x33324254L, 0,"Private Type (the imaging factory)"),
    A2B0(0x41324230L, 0,"AToB0Tag"),
    A2B1(0x41324231L, 0,"AToB1Tag"),
    A2B2(0x41324232L, 0,"AToB2Tag"),
    A2B3(0x41324233L, 0,"AToB3Tag"),
    A2M0(0x41324D30L, 0,"AToM0Tag"),
    /**
     * A non-zero second argument is the inclusive upper bound of a range. For example, a test
     * value of 0x41413535 lies between 0x41413030 and 0x41413939, so it resolves to AA00 with its
     * shared description.
     */
    AA00(0x41413030L, 0x41413939L,"Private Type (Apple Computer)"),
    aabg(0x61616267L, 0,"Private Type (Apple Computer)"),
    aagg(0x61616767L, 0,"Private Type (Apple Computer)"),
    aarg(0x61617267L, 0,"Private Type (Apple Computer)"),
    AGPT(0x41475054L, 0,"Private Type (AGFA)"),
    AM00(0x414D3030L, 0x414D3939L,"Private Type (Amiable Technologies Inc.)"),
    arts(0x61727473L, 0,"Private Type (Alex Example)"),
    AS00(0x41533030L, 0,"Private Type (Adobe Systems, Inc.)"),
    B2A0(0x42324130L, 0,"BToA0Tag"),
    B2A1(0x42324131L, 0,"BToA1Tag"),
    B2A2(0x42324132L, 0,"BToA2Tag"),
    B2D0(0x42324430L, 0,"BToD0Tag"),
    B2D1(0x42324431L, 0,"BToD1Tag"),
    B2D2(0x42324432L, 0,"BToD2Tag"),
    B2D3(0x42324433L, 0,"BToD3Tag"),
    bAB0(0x62414230L, 0,"brdfAToB0Tag"),
    bAB1(0x62414231L, 0,"brdfAToB1Tag"),
    bAB2(0x62414232L, 0,"brdfAToB2Tag"),
    bAB3(0x62414233L, 0,"brdfAToB3Tag"),
    bBA0(0x62424130L, 0,"brdfBToA0Tag"),
    bBA1(0x62424131L, 0,"brdfBToA1Tag"),
    bBA2(0x62424132L, 0,"brdfBToA2Tag"),
    bBA3(0x62424133L, 0,"brdfBToA3Tag"),
    bBD0(0x62424430L, 0,"brdfBToD0Tag"),
    bBD1(0x62424431L, 0,"brdfBToD1Tag"),
    bBD2(0x62424432L, 0,"brdfBToD2Tag"),
    bBD3(0x62424433L, 0,"brdfBToD3Tag"),
    bcp0(0x62637030L, 0,"brdfColorimetricParameter0Tag"),
    bcp1(0x62637031L, 0,"brdfColorimetricParameter1Tag"),
    bcp2(0x62637032L, 0,"brdfColorimetricParameter2Tag"),
    bcp3(0x62637033L, 0,"brdfColorimetricParameter3Tag"),
    bDB0(0x62444230L, 0,"brdfDToB0Tag"),
    bDB1(0x62444231L, 0,"brdfDToB1Tag"),
    bDB2(0x62444232L, 0,"brdfDToB2Tag"),
    bDB3(0x62444233L, 0,"brdfDToB3Tag"),
    BDS(0x42445320L, 0,"Private Type (BARCO)"),
    BKAL(0x424B414CL, 0,"Private Type (BARCO)"),
    blge(0x626C6765L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    bMB0(0x624D4230L, 0,"brdfMToB0Tag"),
    bMB1(0x624D4231L, 0,"brdfMToB1Tag"),
    bMB2(0x624D4232L, 0,"brdfMToB2Tag"),
    bMB3(0x624D4233L, 0,"brdfMToB3Tag"),
    bMS0(0x624D5330L, 0,"brdfMToS0Tag"),
    bMS1(0x624D5331L, 0,"brdfMToS1Tag"),
    bMS2(0x624D5332L, 0,"brdfMToS2Tag"),
    bMS3(0x624D5333L, 0,"brdfMToS3Tag"),
    BP2P(0x42503250L, 0,"Private Type (BARCO)"),
    bfd(0x62666420L, 0,"ucrbgTag"),
    bkpt(0x626B7074L, 0,"mediaBlackPointTag"),
    bsp0(0x62737030L, 0,"brdfSpectralParameter0Tag"),
    bsp1(0x62737031L, 0,"brdfSpectralParameter1Tag"),
    bsp2(0x62737032L, 0,"brdfSpectralParameter2Tag"),
    bsp3(0x62737033L, 0,"brdfSpectralParameter3Tag"),
    bTRC(0x62545243L, 0,"blueTRCTag"),
    bXYZ(0x6258595AL, 0,"blueMatrixColumnTag"),
    c2sp(0x63327370L, 0,"customToStandardPccTag"),
    calt(0x63616C74L, 0,"calibrationDateTimeTag"),
    cbr8(0x63627238L, 0,"Private Type (YxyMaster GMBH)"),
    ccpd(0x63637064L, 0,"Private Type (Creo)"),
    ccps(0x63637073L, 0,"Private Type (Creo)"),
    ccpx(0x63637078L, 0,"Private Type (Creo)"),
    cept(0x63657074L, 0,"colorEncodingParamsTag"),
    chad(0x63686164L, 0,"chromaticAdaptationTag"),
    chrm(0x6368726DL, 0,"chromaticityTag"),
    CIED(0x43494544L, 0,"Private Type (GretagMacbeth)"),
    ciis(0x63696973L, 0,"colorimetricIntentImageStateTag"),
    clin(0x636C696EL, 0,"colorantInfoTag"),
    clio(0x636C696FL, 0,"colorantInfoOutTag"),
    cloo(0x636C6F6FL, 0,"colorantOrderOutTag"),
    clot(0x636C6F74L, 0,"colorantTableOutTag"),
    clrd(0x636C7264L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    clro(0x636C726FL, 0,"colorantOrderTag"),
    clrt(0x636C7274L, 0,"colorantTableTag"),
    CPPa(0x43505061L, 0x4350507AL,"Private Type (Canon)"),
    cprt(0x63707274L, 0,"copyrightTag"),
    csnm(0x63736E6DL, 0,"colorSpaceNameTag"),
    cust(0x63757374L, 0,"Private Type (Apple Computer)"),
    cvd(0x63766420L, 0,"Private Type (Kodak)"),
    CxF(0x43784620L, 0,"cxfTag"),
    D2B0(0x44324230L, 0,"DToB0Tag"),
    D2B1(0x44324231L, 0,"DToB1Tag"),
    D2B2(0x44324232L, 0,"DToB2Tag"),
    D2B3(0x44324233L, 0,"DToB3Tag"),
    dAB0(0x64414230L, 0,"directionalAToB0Tag"),
    dAB1(0x64414231L, 0,"directionalAToB1Tag"),
    dAB2(0x64414232L, 0,"directionalAToB2Tag"),
    dAB3(0x64414233L, 0,"directionalAToB3Tag"),
    dBA0(0x64424130L, 0,"directionalBToA0Tag"),
    dBA1(0x64424131L, 0,"directionalBToA1Tag"),
    dBA2(0x64424132L, 0,"directionalBToA2Tag"),
    dBA3(0x64424133L, 0,"directionalBToA3Tag"),
    dBD0(0x64424430L, 0,"directionalBToD0Tag"),
    dBD1(0x64424431L, 0,"directionalBToD1Tag"),
    dBD2(0x64424432L, 0,"directionalBToD2Tag"),
    dBD3(0x64424433L, 0,"directionalBToD3Tag"),
    DC00(0x44433030L, 0x44433939L,"Private Type (Datacolor)"),
    DCPd(0x44435064L, 0,"Private Type (Dry Creek Photo)"),
    DCPh(0x44435068L, 0,"Private Type (Dry Creek Photo)"),
    DCPi(0x44435069L, 0,"Private Type (Dry Creek Photo)"),
    dDB0(0x64444230L, 0,"directionalDToB0Tag"),
    dDB1(0x64444231L, 0,"directionalDToB1Tag"),
    dDB2(0x64444232L, 0,"directionalDToB2Tag"),
    dDB3(0x64444233L, 0,"directionalDToB3Tag"),
    desc(0x64657363L, 0,"profileDescriptionTag"),
    DEVD(0x44455644L, 0,"Private Type (Monaco Systems Inc.)"),
    DevD(0x44657644L, 0,"Private Type (GretagMacbeth)"),
    DEVS(0x44455653L, 0,"Private Type (Monaco Systems Inc.)"),
    dimd(0x64696D64L, 0,"Private Type (Kodak)"),
    dmdd(0x646D6464L, 0,"deviceModelDescTag"),
    dmnd(0x646D6E64L, 0,"deviceMfgDescTag"),
    dscm(0x6473636DL, 0,"Private Type (Apple Computer)"),
    /**
     * This range spans the whole last byte. 0x44555000 through 0x445550FF covers 256 codes, so
     * 0x44555080 also resolves to DUP0.
     */
    DUP0(0x44555000L, 0x445550FFL,"Private Type (Dupont)"),
    efia(0x65666961L, 0x6566697AL,"Private Type (Electronics for Imaging)"),
    EGBD(0x45474244L, 0,"Private Type (Esko Graphics)"),
    EP00(0x45503030L, 0x45503039L,"Private Type (SEIKO EPSON)"),
    EULA(0x45554C41L, 0,"Private Type (Color Solutions Software)"),
    FEI0(0x46454930L, 0x46454939L,"Private Type (Fuji Film Electronic Imaging)"),
    FEIA(0x46454941L, 0x4645495AL,"Private Type (Fuji Film Electronic Imaging)"),
    FEIa(0x46454961L, 0x4645497AL,"Private Type (Fuji Film Electronic Imaging)"),
    FF(0x46462020L, 0,"Private Type (Fuji Photo Film Co.)"),
    fprn(0x6670726EL, 0,"Private Type (Kodak)"),
    FX00(0x46583030L, 0x46583939L,"Private Type (Fuji Xerox Co. Ltd)"),
    gamt(0x67616D74L, 0,"gamutTag"),
    gbd0(0x67626430L, 0,"gamutBoundaryDescription0Tag"),
    gbd1(0x67626431L, 0,"gamutBoundaryDescription1Tag"),
    gbd2(0x67626432L, 0,"gamutBoundaryDescription2Tag"),
    gbd3(0x67626433L, 0,"gamutBoundaryDescription3Tag"),
    gmps(0x676D7073L, 0,"Private Type (GretagMacbeth)"),
    gTRC(0x67545243L, 0,"greenTRCTag"),
    gXYZ(0x6758595AL, 0,"greenMatrixColumnTag"),
    hald(0x68616C64L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    half(0x68616C66L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    hctl(0x6863746CL, 0,"Private Type (Kothari  Infotech Private Limited)"),
    HD00(0x48443030L, 0x48443939L,"Private Type (Heidelberger Druckmaschinen)"),
    hd00(0x68643030L, 0x68643939L,"Private Type (Heidelberger Druckmaschinen AG)"),
    HP00(0x48503030L, 0x48503939L,"Private Type (Hewlett Packard)"),
    ICC5(0x49434335L, 0,"Embedded profile tag"),
    ichd(0x69636864L, 0,"Private Type (Sun Microsystems)"),
    iche(0x69636865L, 0,"Private Type (Sun Microsystems)"),
    icsp(0x69637370L, 0,"Private Type (Kodak)"),
    illd(0x696C6C64L, 0,"Private Type (Kodak)"),
    imn0(0x696D6E30L, 0x696D6E39L,"Private Type (IMATION)"),
    imnA(0x696D6E41L, 0x696D6E5AL,"Private Type (IMATION)"),
    imna(0x696D6E61L, 0x696D6E7AL,"Private Type (IMATION)"),
    iTRC(0x69545243L, 0,"Private Type (Konica Minolta)"),
    K000(0x4B303030L, 0x4B303939L,"Private Type (Kodak)"),
    K100(0x4B313030L, 0x4B313939L,"Private Type (Kodak)"),
    kc01(0x6B633031L, 0x6B633130L,"Private Type (Konica Minolta)"),
    KCFX(0x4B434658L, 0,"Private Type (Kodak)"),
    KCGX(0x4B434758L, 0,"Private Type (Kodak)"),
    KCRX(0x4B435258L, 0,"Private Type (Kodak)"),
    KCSX(0x4B435358L, 0,"Private Type (Kodak)"),
    Klvp(0x4B6C7670L, 0,"Private Type (Kodak)"),
    km01(0x6B6D3031L, 0x6B6D3130L,"Private Type (Konica Minolta)"),
    Kmod(0x4B6D6F64L, 0,"Private Type (Studion Soft Industries, Ltd.)"),
    kTRC(0x6B545243L, 0,"grayTRCTag"),
    LDST(0x4C445354L, 0,"Private Type (Left Dakota)"),
    lias(0x6C696173L, 0,"Private Type (Sun Microsystems)"),
    LNCP(0x4C4E4350L, 0,"Private Type (Left Dakota)"),
    LSET(0x4C534554L, 0,"Private Type (Left Dakota)"),
    LSRC(0x4C535243L, 0,"Private Type (Left Dakota)"),
    ltag(0x6C746167L, 0,"Private Type (Sun Microsystems)"),
    lumi(0x6C756D69L, 0,"luminanceTag"),
    lvmd(0x6C766D64L, 0,"Private Type (Kodak)"),
    M2A0(0x4D324130L, 0,"MToA0Tag"),
    M2B0(0x4D324230L, 0,"MToB0Tag"),
    M2B1(0x4D324231L, 0,"MToB1Tag"),
    M2B2(0x4D324232L, 0,"MToB2Tag"),
    M2B3(0x4D324233L, 0,"MToB3Tag"),
    M2S0(0x4D325330L, 0,"MToS0Tag"),
    M2S1(0x4D325331L, 0,"MToS1Tag"),
    M2S2(0x4D325332L, 0,"MToS2Tag"),
    M2S3(0x4D325333L, 0,"MToS3Tag"),
    mcta(0x6D637461L, 0,"multiplexTypeArrayTag"),
    mdv(0x6D647620L, 0,"multiplexDefaultValuesTag"),
    meas(0x6D656173L, 0,"measurementTag"),
    mecn(0x6D65636EL, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    medd(0x6D656464L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    medt(0x6D656474L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    meop(0x6D656F70L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    meta(0x6D657461L, 0,"metadataTag"),
    miin(0x6D69696EL, 0,"measurementInputInfoTag"),
    minf(0x6D696E66L, 0,"measurementInfoTag"),
    MOGT(0x4D4F5354L, 0,"Private Type (Color Solutions Software)"),
    MOST(0x4D4F4754L, 0,"Private Type (Color Solutions Software)"),
    MS00(0x4D533030L, 0x4D533939L,"Private Type (Microsoft)"),
    ncl2(0x6E636C32L, 0,"namedColor2Tag"),
    ncpi(0x6E637069L, 0,"Private Type (Apple Computer)"),
    ndin(0x6E64696EL, 0,"Private Type (Apple Computer)"),
    nmcl(0x6E6D636CL, 0,"namedColorTag"),
    ntag(0x6E746167L, 0,"Private Type (Sun Microsystems)"),
    OCEa(0x4F434561L, 0x4F43457AL,"Private Type (Oce Technologies B.V.)"),
    ONX0(0x4F4E5830L, 0x4F4E5839L,"Private Type (Onyx Graphics Corp.)"),
    ONXA(0x4F4E5841L, 0x4F4E585AL,"Private Type (Onyx Graphics Corp.)"),
    ONXa(0x4F4E5861L, 0x4F4E587AL,"Private Type (Onyx Graphics Corp.)"),
    oprf(0x6F707266L, 0,"Private Type (Fuji Film Electronic Imaging)"),
    P1MX(0x50314D58L, 0,"Private Type (Phase One A/S)"),
    P1PT(0x50315054L, 0,"Private Type (Phase One A/S)"),
    PDST(0x50445354L, 0,"Private Type (basICColor)"),
    pkd0(0x706B6430L, 0x706B6439L,"Private Type (Polkadots Software Inc.)"),
    pkda(0x706B6461L, 0x706B647AL,"Private Type (Polkadots Software Inc.)"),
    play(0x706C6179L, 0,"Private Type (Sun Microsystems)"),
    plmd(0x706C6D64L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    plmt(0x706C6D74L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    Pmtr(0x506D7472L, 0,"Private Type (GretagMacbeth)"),
    POL1(0x504F4C31L, 0x504F4C39L,"Private Type (Polaroid)"),
    POLA(0x504F4C41L, 0x504F4C5AL,"Private Type (Polaroid)"),
    pre0(0x70726530L, 0,"preview0Tag"),
    pre1(0x70726531L, 0,"preview1Tag"),
    pre2(0x70726532L, 0,"preview2Tag"),
    prsd(0x70727364L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    prst(0x70727374L, 0,"Private Type (Heidelberger Druckmaschinen AG)"),
    pseq(0x70736571L, 0,"profileSequenceDescTag"),
    psid(0x70736964L, 0,"profileSequenceIdentifierTag"),
    psin(0x7073696EL, 0,"profileSequenceInformationTag"),
    PSRC(0x50535243L, 0,"Private Type (basICColor)"),
    psvm(0x7073766DL, 0,"Private Type (Apple Computer)"),
    resp(0x72657370L, 0,"outputResponseTag"),
    rfnm(0x72666E6DL, 0,"referenceNameTag"),
    rig0(0x72696730L, 0,"perceptualRenderingIntentGamutTag"),
    rig2(0x72696732L, 0,"saturationRenderingIntentGamutTag"),
    rTRC(0x72545243L, 0,"redTRCTag"),
    rXYZ(0x7258595AL, 0,"redMatrixColumnTag"),
    s2cp(0x73326370L, 0,"standardToCustomPccTag"),
    SAMd(0x53416D64L, 0,"Private Type (Studion Soft Industries, Ltd.)"),
    SAMi(0x53416D69L, 0,"Private Type (Studion Soft Industries, Ltd.)"),
    SAMo(0x53416D6FL, 0,"Private Type (Studion Soft Industries, Ltd.)"),
    SC01(0x53433031L, 0x53433939L,"Private Type (CreoScitex)"),
    SCIT(0x53434954L, 0,"Private Type (CreoScitex)"),
    sf64(0x73663634L, 0,"Private Type (Sun Microsystems)"),
    SH00(0x53483030L, 0x53483939L,"Private Type (Sharp Labs)"),
    si08(0x73693038L, 0,"Private Type (Sun Microsystems)"),
    si16(0x73693136L, 0,"Private Type (Sun Microsystems)"),
    si32(0x73693332L, 0,"Private Type (Sun Microsystems)"),
    smap(0x736D6170L, 0,"surfaceMapTag"),
    SP00(0x53503030L, 0x53593939L,"Private Type (Dainippon Screen)"),
    svcn(0x7376636EL, 0,"spectralViewingConditionsTag"),
    swpt(0x73777074L, 0,"spectralWhitePointTag"),
    tact(0x74616374L, 0,"Private Type (Heidelberger Druckmaschine n AG)"),
    targ(0x74617267L, 0,"charTargetTag"),
    TCPt(0x54435074L, 0,"Private Type (Datacolor)"),
    tech(0x74656368L, 0,"technologyTag"),
    TF00(0x54463030L, 0x54463939L,"Private Type (the imaging)"),
    tmkr(0x746D6B72L, 0,"Private Type (Typemaker Ltd.)"),
    tnam(0x746E616DL, 0,"Private Type (Kodak)"),
    tprt(0x74707274L, 0,"Private Type (Kodak)"),
    trc(0x74726320L, 0,"Private Type (Apple Computer)"),
    ucG0(0x75634730L, 0x75634733L,"Private Type (Canon)"),
    ucmD(0x75636D44L, 0,"Private Type (Canon)"),
    ucmF(0x75636D46L, 0,"Private Type (Canon)"),
    ucmI(0x75636D49L, 0,"Private Type (Canon)"),
    ucmM(0x75636D4DL, 0,"Private Type (Canon)"),
    ucmP(0x75636D50L, 0,"Private Type (Canon)"),
    ucmT(0x75636D54L, 0,"Private Type (Canon)"),
    ucmV(0x75636D56L, 0,"Private Type (Canon)"),
    vcgt(0x76636774L, 0,"Private Type (Apple Computer)"),
    view(0x76696577L, 0,"viewingConditionsTag"),
    vpta(0x76707461L, 0,"Private Type (Apple Computer)"),
    vptb(0x76707462L, 0,"Private Type (Apple Computer)"),
    vptg(0x76707467L, 0,"Private Type (Apple Computer)"),
    vptp(0x76707470L, 0,"Private Type (Apple Computer)"),
    vptw(0x76707477L, 0,"Private Type (Apple Computer)"),
    vued(0x76756564L, 0,"viewingCondDescTag"),
    WTG(0x57544720L, 0,"Private Type (Ware To Go)"),
    WTG0(0x57544730L, 0x57544739L,"Private Type (Ware To Go)"),
    WTGA(0x57544741L, 0x5754475AL,"Private Type (Ware To Go)"),
    WTGa(0x57544761L, 0x5754477AL,"Private Type (Ware To Go)"),
    wtpt(0x77747074L, 0,"mediaWhitePointTag"),
    ZC00(0x5A433030L, 0x5A433939L,"Private Type (Zoran Corporation)");

    /**
     * Lowest (or only) code the constant covers. It is held as a long, so any unsigned 32-bit code
     * compares in numeric order without int sign wrap.
     */
    private final long fromCode;
    /**
     * Inclusive upper bound of the range, or 0 when the constant stands for fromCode alone. Only
     * matches reads it; getValue and printValue ignore it.
     */
    private final long toCode;
    /**
     * Human-readable text for the code. Several constants share the same text when they cover
     * related codes or ranges.
     */
    private final String description;

    TagSignatures(final long fromCode, final long toCode, final String description) {
      this.fromCode = fromCode;
      this.toCode = toCode;
      this.description = description;
    }

    /**
     * The value reported for a range constant is its lower bound only. A field value that matched
     * somewhere inside a range therefore differs from this value, unless it equals fromCode.
     */
    @Override
    public L2RichValue<?> getValue() {
      return new LongValue(fromCode);
    }

    public String getDescription() {
      return description;
    }

    /**
     * Builds a label of the form 'xxxx' - description. The quoted part comes from mapping each
     * byte that ValueHelper.longToBytes yields for fromCode to one ISO-8859-1 character. That
     * charset maps every byte to a character, so the decode cannot fail on any byte value.
     */
    public String printValue() {
      return "'" + StandardCharsets.ISO_8859_1.decode(ByteBuffer.wrap(ValueHelper.longToBytes(fromCode))).toString() + "' - " + description;
    }


    /**
     * Package-private test used by matchingEntity. It is a range check for range constants and an
     * equality check for single-code constants.
     */
    boolean matches(final long testValue) {
      // a toCode below fromCode marks a single signature instead of a range
      if (toCode < fromCode) {
        // Single-code case: for BT32, 0x33324254 matches and any other value, including 0, does
        // not.
        return (testValue == fromCode);
      } else {
        // Both bounds are inclusive. For FEI0, 0x46454930 and 0x46454939 both match, while
        // 0x4645493A does not.
        return (testValue >= fromCode && testValue <= toCode);
      }
    }
  }

  /**
   * Shared template for callers that need no separate object; the public constructor still allows
   * more instances with identical settings.
   */
  public static final TagSignatureTpl INSTANCE = new TagSignatureTpl();

  /**
   * Registers "Sig" and "Signature" as the names, FixedLengthTpl.LENGTH_4 as the length and
   * BinaryInteger.UBIN as the data type. The table codes are compared against values read with
   * these settings.
   */
  public TagSignatureTpl() {
    super("Sig", "Signature", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
  }

  /**
   * Creates a new field bound to the given parent on each call, with this template supplying its
   * format and value lookup.
   */
  @Override
  public RichField instantiate(final L2ParentElement parentElement) {
    return new RichField(parentElement, this);
  }

  /**
   * Returns every table constant in declaration order; values() hands back a fresh array on each
   * call, so callers may change it without touching the enum.
   */
  public L2RichValueEntity[] getValueSet() {
    return TagSignatures.values();
  }

  /**
   * Maps a value read from a field to the constant that covers it, or returns null when no code or
   * range covers it. Callers must handle that null. valueToTest itself must not be null, because
   * asLong is called on it straight away.
   */
  public L2RichValueEntity matchingEntity(final L2RichValue<?> valueToTest) {
    // The value is read as a long so that it can be compared against the long codes and ranges
    // without sign issues.
    final long testValue = valueToTest.asLong();
    // The scan is linear and in declaration order. If a single code ever fell inside an earlier
    // range, the earlier constant would win.
    for (final TagSignatures signature: TagSignatures.values()) {
      if (signature.matches(testValue)) {
        return signature;
      }
    }
    // Unknown signatures end here; nothing is thrown, and the caller gets null instead of a
    // constant.
    return null;
  }
}
