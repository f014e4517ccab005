package stubs;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL renderer: no GL thread draws under Robolectric, so a run hands this GL10 to
 * the renderer's onSurfaceCreated, onSurfaceChanged and onDrawFrame itself. Its calls draw
 * nothing and return 0.
 */
public final class StubGL {
	private StubGL() {
	}

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == int.class)
						return 0;
					return type == boolean.class ? Boolean.FALSE : null;
				});
	}
}
