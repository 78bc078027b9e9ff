/*
 * Stand-in for the view engine's native rendering library libViewEngine.so (not the real library).
 *
 * The real library is the maker's proprietary renderer and cannot be had. This file is written from the
 * Java declarations and callers in ch.ixleno.jviewengine (ch.ixleno.jviewengine.Native*, platformspecific.SWTNative*)
 * so that the program's viewer path runs. It holds only the natives on that path plus the initClass calls
 * of the static initialisers:
 *   - handle tables for display machines, documents, views and thumbnail views; a bad handle throws
 *     ViewEngineException ILLEGALCALL;
 *   - openDocument throws FILENOTFOUND for a missing file, otherwise it opens a document of one blank page;
 *   - painting (view, thumbnail, print) fills the area grey and draws a white A4 sheet through cairo
 *     (SWT on GTK3 passes a cairo_t* as GC handle);
 *   - goToPage by PageMode, zoom / special zoom, page layout, tool mode, rotation are stored; search
 *     finds nothing; mouse, keys, scrolling and view settings are no-ops;
 *   - a document holds one area annotation at a time (in 1/7200 in), drawn as a frame on the sheet.
 * What it does not do: it reads and renders no document content (no AFP, PDF, PCL, images, ...), makes no
 * other annotations, no text capture, no overlays, and makes no callbacks into Java. It ignores the licence strings
 * passed to openDisplayMachine, checks no licence and makes no key; it has no OEM licence function.
 */
#include <jni.h>
#include <stdint.h>
#include <string.h>
#include <sys/stat.h>

/* The few cairo calls used, declared here so no -dev package is needed (cairo 1.x ABI). */
typedef struct _cairo cairo_t;
extern void cairo_save(cairo_t *cr);
extern void cairo_restore(cairo_t *cr);
extern void cairo_new_path(cairo_t *cr);
extern void cairo_rectangle(cairo_t *cr, double x, double y, double width, double height);
extern void cairo_clip(cairo_t *cr);
extern void cairo_paint(cairo_t *cr);
extern void cairo_fill(cairo_t *cr);
extern void cairo_stroke(cairo_t *cr);
extern void cairo_set_source_rgb(cairo_t *cr, double red, double green, double blue);
extern void cairo_set_line_width(cairo_t *cr, double width);

/* enums/ViewEngineError ordinals */
enum { ERR_ILLEGALCALL = 5, ERR_FILENOTFOUND = 7, ERR_DISPLAYMACHINENOTCREATED = 13 };
/* enums/PageMode ordinals */
enum { PAGE_ABSOLUTE, PAGE_FIRST, PAGE_LAST, PAGE_PREVIOUS, PAGE_NEXT };
/* enums/ZoomValue values */
enum { ZOOM_WINDOWSIZE = -1, ZOOM_ORIGINALSIZE = -2, ZOOM_PAGEWIDTH = -3, ZOOM_CONTENTWIDTH = -4, ZOOM_RESET = -5 };

/* A4 at 100 % on a 96 dpi screen, in pixels; margin around the sheet */
#define A4_W 794.0
#define A4_H 1123.0
#define MARGIN 10.0

#define MAX_HANDLES 256

typedef struct { int used; } machine_t;
typedef struct {
    int used; int pages; int rotation;   /* rotation: RotationValue ordinal */
    int annotation, ax1, ay1, ax2, ay2;  /* the area annotation (handle 1 while there), corners in 1/7200 in */
    double ar, ag, ab;
} document_t;
typedef struct {
    int used, doc, pages, page;
    int special;            /* last special zoom (ZoomValue); 0 while a numeric zoom is set */
    int lastSpecial;        /* what getSpecialZoomFactor reports */
    double zoom;            /* numeric zoom in percent */
    int layout, tool, width, height;
} view_t;
typedef struct { int used, view, width, height; } thumb_t;

/* index 0 stays unused so that no handle is 0 */
static machine_t machines[MAX_HANDLES];
static document_t documents[MAX_HANDLES];
static view_t views[MAX_HANDLES];
static thumb_t thumbs[MAX_HANDLES];

static void throwVE(JNIEnv *env, int code, const char *msg) {
    jclass cls = (*env)->FindClass(env, "ch/ixleno/jviewengine/ViewEngineException");
    if (cls == NULL) return; /* NoClassDefFoundError pending */
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(ILjava/lang/String;)V");
    if (ctor == NULL) return;
    jstring jmsg = (*env)->NewStringUTF(env, msg);
    jobject ex = (*env)->NewObject(env, cls, ctor, (jint) code, jmsg);
    if (ex != NULL) (*env)->Throw(env, (jthrowable) ex);
}

/* Takes a free slot of a table of structs whose first member is 'used'; returns its index, 0 if full. */
static int allocSlot(void *table, size_t size) {
    for (int i = 1; i < MAX_HANDLES; i++) {
        int *used = (int *) ((char *) table + i * size);
        if (!*used) {
            memset(used, 0, size);
            *used = 1;
            return i;
        }
    }
    return 0;
}
#define ALLOC(table) allocSlot(table, sizeof table[0])
#define VALID(table, h) ((h) > 0 && (h) < MAX_HANDLES && table[h].used)

static machine_t *machine(JNIEnv *env, jint h) {
    if (VALID(machines, h)) return &machines[h];
    throwVE(env, ERR_ILLEGALCALL, "invalid display machine handle");
    return NULL;
}
static document_t *document(JNIEnv *env, jint h) {
    if (VALID(documents, h)) return &documents[h];
    throwVE(env, ERR_ILLEGALCALL, "invalid document handle");
    return NULL;
}
static view_t *view(JNIEnv *env, jint h) {
    if (VALID(views, h)) return &views[h];
    throwVE(env, ERR_ILLEGALCALL, "invalid view handle");
    return NULL;
}
static thumb_t *thumb(JNIEnv *env, jint h) {
    if (VALID(thumbs, h)) return &thumbs[h];
    throwVE(env, ERR_ILLEGALCALL, "invalid thumbnail view handle");
    return NULL;
}

static int rotationOf(int doc) {
    return VALID(documents, doc) ? documents[doc].rotation : 0;
}

/* The A4 sheet's size at scale 1, turned when the page is rotated by 90 or 270 degrees. */
static void sheetSize(int rotation, double *w, double *h) {
    *w = (rotation & 1) ? A4_H : A4_W;
    *h = (rotation & 1) ? A4_W : A4_H;
}

/* Scale that fits the sheet into an area (whole sheet, or width only); 1 if the area is unknown. */
static double fitScale(double sw, double sh, int areaW, int areaH, int widthOnly) {
    if (areaW <= 0 || (!widthOnly && areaH <= 0)) return 1.0;
    double sx = (areaW - 2 * MARGIN) / sw;
    double sy = (areaH - 2 * MARGIN) / sh;
    double s = (widthOnly || sx < sy) ? sx : sy;
    return s > 0.01 ? s : 0.01;
}

/* The view's zoom as a scale: the stored number, or what the special zoom gives for the drawing area. */
static double viewScale(const view_t *v) {
    double sw, sh;
    sheetSize(rotationOf(v->doc), &sw, &sh);
    switch (v->special) {
    case ZOOM_WINDOWSIZE: return fitScale(sw, sh, v->width, v->height, 0);
    case ZOOM_PAGEWIDTH:
    case ZOOM_CONTENTWIDTH: return fitScale(sw, sh, v->width, v->height, 1);
    case ZOOM_ORIGINALSIZE:
    case ZOOM_RESET: return 1.0;
    default: return v->zoom / 100.0;
    }
}

/*
 * Fills the clip rectangle (left, top, right, bottom) grey and draws a white sheet of size sw x sh, centred
 * horizontally in an area of width areaW that starts at (areaX, areaY), MARGIN below its top.
 */
static void paintSheet(cairo_t *cr, int left, int top, int right, int bottom,
                       double areaX, double areaY, double areaW, double sw, double sh) {
    if (cr == NULL || right <= left || bottom <= top) return;
    double x = areaX + (areaW - sw) / 2;
    if (x < areaX + MARGIN) x = areaX + MARGIN;
    double y = areaY + MARGIN;

    cairo_save(cr);
    cairo_new_path(cr);
    cairo_rectangle(cr, left, top, right - left, bottom - top);
    cairo_clip(cr);
    cairo_set_source_rgb(cr, 128 / 255.0, 128 / 255.0, 128 / 255.0);
    cairo_paint(cr);
    cairo_rectangle(cr, x, y, sw, sh);
    cairo_set_source_rgb(cr, 1.0, 1.0, 1.0);
    cairo_fill(cr);
    cairo_rectangle(cr, x - 0.5, y - 0.5, sw + 1, sh + 1);
    cairo_set_line_width(cr, 1.0);
    cairo_set_source_rgb(cr, 0.2, 0.2, 0.2);
    cairo_stroke(cr);
    cairo_restore(cr);
}

/* ---------------------------------------------------------------- initClass of the static initialisers */

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDisplayMachine_initClass(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDocument_initClass(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_initClass(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeThumbView_initClass(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeColor_initClass(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeFontInformation_initClass(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativePoint_initClass(JNIEnv *env, jclass cls) {}
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeRectangle_initClass(JNIEnv *env, jclass cls) {}

/* ---------------------------------------------------------------- NativeDisplayMachine */

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDisplayMachine_setPathsAndLogFile(JNIEnv *env, jclass cls,
        jstring configPath, jstring tempPath, jstring toolkitPath, jstring logDirectoryPath, jstring logFilename) {
    /* no log file, no configuration */
}

/* The five strings (licence data and settings) are ignored: nothing here is licensed or unlocked. */
JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeDisplayMachine_openDisplayMachine(JNIEnv *env, jobject self,
        jstring s1, jstring s2, jstring s3, jstring s4, jstring s5) {
    int h = ALLOC(machines);
    if (h == 0) throwVE(env, ERR_DISPLAYMACHINENOTCREATED, "no free display machine handle");
    return h;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDisplayMachine_closeHandle(JNIEnv *env, jobject self, jint h) {
    machine_t *m = machine(env, h);
    if (m) m->used = 0;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDisplayMachine_setOddPagesOnLeftSide(JNIEnv *env, jobject self,
        jint h, jboolean on) {
    machine(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDisplayMachine_setDrawOversizePages(JNIEnv *env, jobject self,
        jint h, jboolean on) {
    machine(env, h);
}

/* ---------------------------------------------------------------- NativeDocument */

/*
 * Document.initDocument passes (machine, documentContext, fileNamePath, password, pageLimit, visible,
 * allowPrinting, allowCopying, allowAnnotations, allowForms, rights, owner, forceOpen); the declared
 * parameter names differ, the types are the same.
 */
JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeDocument_openDocument(JNIEnv *env, jobject self,
        jint machineHandle, jint documentContext, jstring path, jstring password, jint pageLimit,
        jboolean b1, jboolean b2, jboolean b3, jboolean b4, jboolean b5, jstring rights, jstring owner, jboolean b6) {
    if (!VALID(machines, machineHandle)) {
        throwVE(env, ERR_DISPLAYMACHINENOTCREATED, "Display machine not created");
        return -1;
    }
    int found = 0;
    if (path != NULL) {
        const char *p = (*env)->GetStringUTFChars(env, path, NULL);
        if (p == NULL) return -1;
        struct stat st;
        found = stat(p, &st) == 0 && !S_ISDIR(st.st_mode);
        (*env)->ReleaseStringUTFChars(env, path, p);
    }
    if (!found) {
        throwVE(env, ERR_FILENOTFOUND, "File not found");
        return -1;
    }
    int h = ALLOC(documents);
    if (h == 0) {
        throwVE(env, ERR_ILLEGALCALL, "no free document handle");
        return -1;
    }
    documents[h].pages = 1;
    return h;
}

/* One area annotation per document; a new one replaces the old. */
JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeDocument_createAreaAnnotation(JNIEnv *env, jobject self,
        jint h, jint page, jint x1, jint y1, jint x2, jint y2, jint red, jint green, jint blue,
        jboolean transparency, jboolean printable) {
    document_t *d = document(env, h);
    if (!d) return -1;
    d->annotation = 1;
    d->ax1 = x1; d->ay1 = y1; d->ax2 = x2; d->ay2 = y2;
    d->ar = red / 255.0; d->ag = green / 255.0; d->ab = blue / 255.0;
    return 1;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeAnnotation_delete(JNIEnv *env, jobject self,
        jint h, jint annotation) {
    document_t *d = document(env, h);
    if (d && annotation == d->annotation) d->annotation = 0;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDocument_closeHandle(JNIEnv *env, jobject self, jint h) {
    document_t *d = document(env, h);
    if (d) d->used = 0;
}

JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeDocument_getNumberOfPages(JNIEnv *env, jobject self, jint h) {
    document_t *d = document(env, h);
    return d ? d->pages : 0;
}

/* The rotation comes as RotationValue ordinal; the document has one page, so it holds one rotation. */
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeDocument_setPageRotation(JNIEnv *env, jobject self,
        jint h, jint page, jint rotation) {
    document_t *d = document(env, h);
    if (d) d->rotation = rotation & 3;
}

JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeDocument_getPageRotation(JNIEnv *env, jobject self,
        jint h, jint page) {
    document_t *d = document(env, h);
    return d ? d->rotation : 0;
}

/*
 * Document.printPage passes (document handle, gc, page, x, y, width, height, dpiX, dpiY, area mode, flags);
 * the declared names differ. The sheet is fitted into the given area.
 */
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_platformspecific_SWTNativeDocument_printPageWin(JNIEnv *env,
        jobject self, jint h, jlong context, jint page, jint x, jint y, jint width, jint height, jint dpiX, jint dpiY,
        jint areaMode, jboolean b1, jboolean b2, jboolean b3, jboolean b4, jboolean b5, jboolean b6) {
    document_t *d = document(env, h);
    if (!d) return;
    double sw, sh;
    sheetSize(d->rotation, &sw, &sh);
    double s = fitScale(sw, sh, width, height, 0);
    paintSheet((cairo_t *) (intptr_t) context, x, y, x + width, y + height, x, y, width, sw * s, sh * s);
}

/* ---------------------------------------------------------------- NativeView / SWTNativeView */

/* Called with the document handle as id (ViewEngineView passes document.handle). */
JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_platformspecific_SWTNativeView_createViewWin(JNIEnv *env,
        jobject self, jlong panel, jint doc) {
    document_t *d = document(env, doc);
    if (!d) return -1;
    int h = ALLOC(views);
    if (h == 0) {
        throwVE(env, ERR_ILLEGALCALL, "no free view handle");
        return -1;
    }
    view_t *v = &views[h];
    v->doc = doc;
    v->pages = d->pages;
    v->page = 1;
    v->zoom = 100.0;
    v->special = 0;
    v->lastSpecial = ZOOM_ORIGINALSIZE;
    return h;
}

/* left, top, right, bottom of the area to paint, in the view's pixels. */
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_platformspecific_SWTNativeView_paintViewWin(JNIEnv *env,
        jobject self, jlong panel, jlong context, jint h, jint left, jint top, jint right, jint bottom) {
    view_t *v = view(env, h);
    if (!v) return;
    double sw, sh, s = viewScale(v);
    sheetSize(rotationOf(v->doc), &sw, &sh);
    int areaW = v->width > 0 ? v->width : right;
    paintSheet((cairo_t *) (intptr_t) context, left, top, right, bottom, 0, 0, areaW, sw * s, sh * s);
    document_t *d = VALID(documents, v->doc) ? &documents[v->doc] : NULL;
    cairo_t *cr = (cairo_t *) (intptr_t) context;
    if (d && d->annotation && cr != NULL) {
        /* the sheet's corner as paintSheet places it; 1/7200 in to pixels at 96 dpi is 1/75 */
        double x = (areaW - sw * s) / 2, k = s / 75.0;
        if (x < MARGIN) x = MARGIN;
        cairo_save(cr);
        cairo_rectangle(cr, x + d->ax1 * k, MARGIN + d->ay1 * k, (d->ax2 - d->ax1) * k, (d->ay2 - d->ay1) * k);
        cairo_set_line_width(cr, 2.0);
        cairo_set_source_rgb(cr, d->ar, d->ag, d->ab);
        cairo_stroke(cr);
        cairo_restore(cr);
    }
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_closeHandle(JNIEnv *env, jobject self, jint h) {
    view_t *v = view(env, h);
    if (!v) return;
    v->used = 0;
    for (int i = 1; i < MAX_HANDLES; i++)
        if (thumbs[i].used && thumbs[i].view == h) thumbs[i].view = 0;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_setAsCurrentView(JNIEnv *env, jobject self, jint h) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_setDrawingAreaSize(JNIEnv *env, jobject self,
        jint h, jint width, jint height) {
    view_t *v = view(env, h);
    if (v) { v->width = width; v->height = height; }
}

/* Page numbers start at 1; an absolute page outside the document leaves the view where it is. */
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_goToPage(JNIEnv *env, jobject self,
        jint h, jint page, jint mode) {
    view_t *v = view(env, h);
    if (!v) return;
    switch (mode) {
    case PAGE_ABSOLUTE: if (page >= 1 && page <= v->pages) v->page = page; break;
    case PAGE_FIRST: v->page = 1; break;
    case PAGE_LAST: v->page = v->pages; break;
    case PAGE_PREVIOUS: if (v->page > 1) v->page--; break;
    case PAGE_NEXT: if (v->page < v->pages) v->page++; break;
    default: throwVE(env, ERR_ILLEGALCALL, "invalid page mode");
    }
}

JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeView_getCurrentPageNumber(JNIEnv *env, jobject self, jint h) {
    view_t *v = view(env, h);
    return v ? v->page : 0;
}

/* A negative value is a ZoomValue (special zoom), anything else a zoom in percent. */
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_setZoomFactor(JNIEnv *env, jobject self,
        jint h, jdouble zoom) {
    view_t *v = view(env, h);
    if (!v) return;
    if (zoom < 0) {
        int special = (int) zoom;
        if (special < ZOOM_RESET) {
            throwVE(env, ERR_ILLEGALCALL, "invalid special zoom");
            return;
        }
        v->special = special;
        v->lastSpecial = special;
    } else if (zoom > 0) {
        v->special = 0;
        v->zoom = zoom;
    }
}

/* The zoom the view shows at, in percent; for a special zoom, what it gives for the drawing area. */
JNIEXPORT jdouble JNICALL Java_ch_ixleno_jviewengine_NativeView_getZoomFactor(JNIEnv *env, jobject self, jint h) {
    view_t *v = view(env, h);
    return v ? viewScale(v) * 100.0 : 0.0;
}

/* ZoomValue has no "none" entry (and ZoomValue.fromInt throws for any other value): the last special one set. */
JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeView_getSpecialZoomFactor(JNIEnv *env, jobject self, jint h) {
    view_t *v = view(env, h);
    return v ? v->lastSpecial : ZOOM_ORIGINALSIZE;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_setPageLayout(JNIEnv *env, jobject self,
        jint h, jint layout) {
    view_t *v = view(env, h);
    if (v) v->layout = layout;
}

JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeView_getPageLayout(JNIEnv *env, jobject self, jint h) {
    view_t *v = view(env, h);
    return v ? v->layout : 0;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_setToolMode(JNIEnv *env, jobject self,
        jint h, jint tool) {
    view_t *v = view(env, h);
    if (v) v->tool = tool;
}

JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_NativeView_getToolMode(JNIEnv *env, jobject self, jint h) {
    view_t *v = view(env, h);
    return v ? v->tool : 0;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_setScaleToGray(JNIEnv *env, jobject self,
        jint h, jboolean on) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_setRasteredText(JNIEnv *env, jobject self,
        jint h, jboolean on) {
    view(env, h);
}

/* A blank page holds no text. */
JNIEXPORT jboolean JNICALL Java_ch_ixleno_jviewengine_NativeView_search(JNIEnv *env, jobject self, jint h,
        jstring text, jboolean caseSensitive, jboolean wholeWords, jboolean backwards, jboolean wrap, jboolean multiple) {
    view(env, h);
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_scrollMovementVert(JNIEnv *env, jobject self,
        jint h, jint op, jint pos) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_scrollMovementHorz(JNIEnv *env, jobject self,
        jint h, jint op, jint pos) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_mouseMovement(JNIEnv *env, jobject self,
        jint h, jint x, jint y, jint button, jint keys) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_mouseKeyDown(JNIEnv *env, jobject self,
        jint h, jint x, jint y, jint button, jint keys, jint extended) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_mouseKeyUp(JNIEnv *env, jobject self,
        jint h, jint x, jint y, jint button, jint keys) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_mouseWheel(JNIEnv *env, jobject self,
        jint h, jint rotation) {
    view(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeView_mouseKeyDoubleClick(JNIEnv *env, jobject self,
        jint h, jint x, jint y, jint button, jint keys) {
    view(env, h);
}

/* ---------------------------------------------------------------- NativeThumbView / SWTNativeThumbView */

/* Called with the associated view's handle as id. */
JNIEXPORT jint JNICALL Java_ch_ixleno_jviewengine_platformspecific_SWTNativeThumbView_createThumbViewWin(JNIEnv *env,
        jobject self, jlong panel, jint viewHandle) {
    if (!view(env, viewHandle)) return -1;
    int h = ALLOC(thumbs);
    if (h == 0) {
        throwVE(env, ERR_ILLEGALCALL, "no free thumbnail view handle");
        return -1;
    }
    thumbs[h].view = viewHandle;
    return h;
}

/* Draws the one page fitted into the thumbnail area. */
JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_platformspecific_SWTNativeThumbView_paintThumbViewWin(JNIEnv *env,
        jobject self, jlong panel, jlong context, jint h, jint left, jint top, jint right, jint bottom) {
    thumb_t *t = thumb(env, h);
    if (!t) return;
    int rotation = VALID(views, t->view) ? rotationOf(views[t->view].doc) : 0;
    int areaW = t->width > 0 ? t->width : right;
    int areaH = t->height > 0 ? t->height : bottom;
    double sw, sh;
    sheetSize(rotation, &sw, &sh);
    double s = fitScale(sw, sh, areaW, areaH, 0);
    paintSheet((cairo_t *) (intptr_t) context, left, top, right, bottom, 0, 0, areaW, sw * s, sh * s);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeThumbView_destroyThumbView(JNIEnv *env, jobject self, jint h) {
    thumb_t *t = thumb(env, h);
    if (t) t->used = 0;
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeThumbView_setDrawingAreaSize(JNIEnv *env, jobject self,
        jint h, jint width, jint height) {
    thumb_t *t = thumb(env, h);
    if (t) { t->width = width; t->height = height; }
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeThumbView_mouseKeyPressed(JNIEnv *env, jobject self,
        jint h, jint action, jint modifiers, jint x, jint y) {
    thumb(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeThumbView_mouseWheel(JNIEnv *env, jobject self,
        jint h, jint ticks) {
    thumb(env, h);
}

JNIEXPORT void JNICALL Java_ch_ixleno_jviewengine_NativeThumbView_scrollMovementVertical(JNIEnv *env, jobject self,
        jint h, jint thumbPosition, jint scrollPosition) {
    thumb(env, h);
}
