package app.glide;

import android.graphics.drawable.Drawable;

import e.e.a.g;
import e.e.a.m.m;
import e.e.a.m.r;
import e.e.a.m.t.k;
import e.e.a.m.v.c.l;
import e.e.a.q.f;

/**
 * Each override only casts the inherited result to GlideOptions, so chained calls keep this type.
 * Every cast relies on the base method returning an instance of this class.
 */
public final class GlideOptions extends f implements Cloneable {

  @Override
  public e.e.a.q.a B(r transformation) {
    return (GlideOptions) C(transformation, true);
  }

  @Override
  public e.e.a.q.a F(boolean value) {
    return (GlideOptions) super.F(value);
  }

  /**
   * This public typed entry is used by GlideRequests.t to merge foreign options into a fresh
   * GlideOptions.
   */
  public GlideOptions applyOptions(e.e.a.q.a<?> other) {
    return (GlideOptions) super.a(other);
  }

  @Override
  public e.e.a.q.a a(e.e.a.q.a other) {
    return (GlideOptions) super.a(other);
  }

  @Override
  public e.e.a.q.a b() {
    return (GlideOptions) super.b();
  }

  @Override
  public e.e.a.q.a c() {
    return (GlideOptions) super.c();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // clone goes through d_5, so both methods yield the same kind of result.
    return (GlideOptions) super.d_5();
  }

  @Override
  public e.e.a.q.a d_5() {
    return (GlideOptions) super.d_5();
  }

  @Override
  public e.e.a.q.a e(Class resourceClass) {
    return (GlideOptions) super.e(resourceClass);
  }

  @Override
  public e.e.a.q.a f(k diskCacheStrategy) {
    return (GlideOptions) super.f(diskCacheStrategy);
  }

  @Override
  public e.e.a.q.a g(l strategy) {
    return (GlideOptions) super.g(strategy);
  }

  @Override
  public e.e.a.q.a h(int resourceId) {
    return (GlideOptions) super.h(resourceId);
  }

  @Override
  public e.e.a.q.a i(Drawable drawable) {
    return (GlideOptions) super.i(drawable);
  }

  @Override
  public e.e.a.q.a j(int resourceId) {
    return (GlideOptions) super.j(resourceId);
  }

  @Override
  public e.e.a.q.a k(Drawable drawable) {
    return (GlideOptions) super.k(drawable);
  }

  @Override
  public e.e.a.q.a m() {
    // Sets the base class flag directly and returns this instance.
    j2 = true;
    return this;
  }

  @Override
  public e.e.a.q.a n() {
    return (GlideOptions) super.n();
  }

  @Override
  public e.e.a.q.a o() {
    return (GlideOptions) super.o();
  }

  @Override
  public e.e.a.q.a p() {
    return (GlideOptions) super.p();
  }

  @Override
  public e.e.a.q.a r(int width, int height) {
    return (GlideOptions) super.r(width, height);
  }

  @Override
  public e.e.a.q.a s(Drawable drawable) {
    return (GlideOptions) super.s(drawable);
  }

  @Override
  public e.e.a.q.a u(g priority) {
    return (GlideOptions) super.u(priority);
  }

  @Override
  public e.e.a.q.a w(m option, Object value) {
    return (GlideOptions) super.w(option, value);
  }

  @Override
  public e.e.a.q.a x(e.e.a.m.l signature) {
    return (GlideOptions) super.x(signature);
  }

  @Override
  public e.e.a.q.a y(float value) {
    return (GlideOptions) super.y(value);
  }

  @Override
  public e.e.a.q.a z(boolean value) {
    return (GlideOptions) super.z(value);
  }
}
