package ch.ixleno.jviewengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import ch.ixleno.jviewengine.enums.ViewEngineError;

/**
 * The engine wrappers reach the native side through a ProxySet made with the SWT invocation
 * handler factory (as VEPointInternal does). A call from another thread must run on the SWT UI
 * thread, hand its result back, and a native error must reach the caller as the same
 * ViewEngineException, decoded from the native error code. Needs a display (xvfb-run).
 */
class ProxySetTest {

	/** Native side replaced by plain Java: records the thread, fails like the engine does. */
	private static class RecordingPoint implements INativePoint {
		final AtomicReference<Thread> calledOn = new AtomicReference<>();
		final ViewEngineException nativeError = new ViewEngineException(7, "file not found");

		@Override
		public void closeHandle(int hWnd) {
		}

		@Override
		public int getX(int hWnd) {
			calledOn.set(Thread.currentThread());
			// Multiplying by 10 shows the argument reached the target, so getX(4) returns 40.
			return hWnd * 10;
		}

		@Override
		public int getY(int hWnd) throws ViewEngineException {
			throw nativeError;
		}
	}

	@Test
	void callFromWorkerRunsOnUiThreadAndNativeErrorReachesCaller() throws Exception {
		Display display = Display.getDefault();
		try {
			RecordingPoint target = new RecordingPoint();
			INativePoint runner = new ProxySet<INativePoint>(target, INativePoint.class,
					SWTInvocationHandlerFactory.getFactory()).getSynchronousRunner();

			CompletableFuture<Integer> x = CompletableFuture.supplyAsync(() -> {
				try {
					return runner.getX(4);
				} catch (ViewEngineException e) {
					throw new IllegalStateException(e);
				}
			});
			CompletableFuture<ViewEngineException> error = CompletableFuture.supplyAsync(
					() -> assertThrows(ViewEngineException.class, () -> runner.getY(4)));
			// This thread created the display and is its UI thread, so it must dispatch events
			// itself. Without this loop the proxied calls could never run and the futures would
			// not finish.
			while (!(x.isDone() && error.isDone())) {
				if (!display.readAndDispatch()) {
					Thread.sleep(5);
				}
			}

			assertEquals(40, x.get());
			assertSame(display.getThread(), target.calledOn.get());
			// assertSame requires the very exception the target threw, not a wrapped or rebuilt
			// one.
			assertSame(target.nativeError, error.get());
			assertEquals(ViewEngineError.FILENOTFOUND, error.get().getViewEngineError());
		} finally {
			// The display is disposed even when an assertion fails, so other tests can create a
			// new one.
			display.dispose();
		}
	}
}
