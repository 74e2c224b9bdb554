/*
 * An image view that pans and pinch-zooms its picture through an image matrix, keeping the scale
 * between a fit-to-area minimum and 5x and keeping the image's edges against the display area.
 * setInit must run first: it stores the image and area sizes, centres the image, shrinks it if it
 * is too large and sets the minimum scale that filter uses. When a drag or pinch starts, onTouch
 * saves the matrix. Each later move rebuilds the matrix from that saved copy. A normal view can
 * share its matrix with an expansion view through setExpansion and show that view once the image
 * is wider than the area. When the expansion view is dragged past an edge, it hands control back
 * to the parent view and records the direction in static page fields that all instances share.
 */
package jp.ne.taldevo.framework.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView implements View.OnTouchListener {
	// 画像最大サイズ・最小サイズ
	private final float MAX_SCALE = 5f;

	// ２点間最短距離
	private final float MIN_LENGTH = 30f;

	// モード
	private final int NONE = 0;
	private final int DRAG = 1;
	private final int ZOOM = 2;
	// ページめくりFlg
	private boolean bigFlg = false;

	// 直前の状態
	private Matrix moveMatrix = new Matrix();

	// 現在の状態
	private Matrix matrix = new Matrix();

	// ドラッグ開始点
	private PointF point = new PointF();
	/**
	 * Every pinch scales around this point, which setInit places at the centre of the area, not at
	 * the midpoint between the fingers.
	 */
	private PointF middle = new PointF();

	// 状態
	private int mode = NONE;

	// ピンチ開始時の２点間距離
	private float initLength = 1;

	// 表示エリアサイズ・画像サイズ
	private float areaHeight = 0;
	private float areaWidth = 0;
	private float imgHeight = 0;
	private float imgWidth = 0;
	/**
	 * These flags turn vertical and horizontal panning on; zooming sets each one only when the
	 * scaled image is larger than the area on that axis.
	 */
	private boolean flgHeight = false;
	private boolean flgWidth = false;
	private float min_scale = 0;

	// 最小サイズより大きいかどうか
	private boolean dispFlag = false;

	// ページ位置
	private static int page = 0;
	/**
	 * Shared by all instances; after a page turn it holds -1 or 1, the direction in which the
	 * expansion view was dragged past an edge.
	 */
	private static int page2 = 99;
	private static int allPage = 0;

	// 拡大表示用View
	private TouchImageView expansionView;

	// 拡大表示Flag
	private boolean pageFlg;

	// 拡大表示用保持View
	private ImageView viewP;

	public TouchImageView(Context context) {
		this(context, null, 0);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		matrix.setScale(1, 1);

		setOnTouchListener(this);
	}

	public void setInit(int bmpWidth, int bmpHeight,
			int areaWidth, int areaHeight, boolean pageFlg, AppCompatImageView viewP) {
		// 表示エリア・画像サイズ設定
		this.areaWidth = areaWidth;
		this.areaHeight = areaHeight;
		imgWidth = bmpWidth;
		imgHeight = bmpHeight;

		// 拡大表示用Viewの場合
		if (viewP != null) {
			bigFlg = true;

			this.viewP = viewP;

			// The expansion view always allows horizontal drags, even when the image fits, so that
			// dragging against an edge can turn the page.
			flgWidth = true;
		} else {
			flgWidth = false;
			flgHeight = false;
			this.pageFlg = pageFlg;
		}

		// 画像初期化位置設定
		point.set((this.areaWidth - imgWidth) / 2,(this.areaHeight - imgHeight) / 2);
		middle = new PointF(this.areaWidth / 2, this.areaHeight / 2);

		// 画像の初期サイズ設定
		matrix.set(null);
		matrix.postTranslate(point.x, point.y);

		if (imgWidth > this.areaWidth) {
			// For example, an image 1200 wide in an area 1000 wide gives (1000 - sqrt(200)) / 1200
			// ≈ 0.82. Scaling around the area centre keeps the image centred.
			float scale = filter(matrix,
					((this.areaWidth - (float) Math.sqrt(imgWidth - this.areaWidth)) / imgWidth));
			matrix.postScale(scale, scale, middle.x, middle.y);

		} else if (imgHeight > this.areaHeight) {
			float scale = filter(matrix,
					((this.areaHeight - (float) Math.sqrt(imgHeight - this.areaHeight)) / imgHeight));
			matrix.postScale(scale, scale, middle.x, middle.y);

		}

		// 画像の最小加のサイズを設定
		float[] values = new float[9];
		matrix.getValues(values);
		// This fitted scale becomes the zoom-out limit; it is 1 when the image already fits.
		min_scale = values[Matrix.MSCALE_X];

		// 画像の高さが表示の高さより大きい場合、高さ移動を可能にする
		if (values[Matrix.MSCALE_Y] * imgHeight > this.areaHeight)
			flgHeight = true;

		setImageMatrix(matrix);
	}

	public void setExpansion(TouchImageView touchImg) {
		this.expansionView = touchImg;
		// Both views now refer to the same Matrix object, so the expansion view's setInit also
		// resets this view's matrix. Passing this as viewP marks the other view as the expansion
		// view.
		expansionView.setMatrix(matrix);
		expansionView.setInit((int) imgWidth, (int) imgHeight, (int) areaWidth,
				(int) areaHeight, true, this);
	}

	public void setMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	public boolean onTouch(View v, MotionEvent rawEvent) {
		ImageView view = (ImageView) v;

		// Without the MATRIX scale type, setImageMatrix would have no visible effect.
		view.setScaleType(ImageView.ScaleType.MATRIX);

		MotionEvent event;
		event = rawEvent;

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			// 画像を移動させた時の判定
			mode = NONE;
			break;
		case MotionEvent.ACTION_DOWN:
			// 移動開始判定
			if (flgWidth || flgHeight) {
				mode = DRAG;// 移動モードに設定
				// Moves are measured from this start point and from the saved matrix, so small
				// drag steps don't add up their errors.
				point.set(event.getX(), event.getY());
				// 画像の現在状態をセーブ
				moveMatrix.set(matrix);

			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// 画像を拡大・戻す時の判定
			initLength = getLength(event);
			// Pinches shorter than 30 px are ignored, which also keeps the later len / initLength
			// ratio away from a tiny divisor.
			if (initLength > MIN_LENGTH) {
				// 画像の現在状態をセーブ
				moveMatrix.set(matrix);
				// 拡大・移動モード
				mode = ZOOM;// 拡大モードに設定
			}
			break;
		case MotionEvent.ACTION_MOVE:
			switch (mode) {
			// 移動モード
			case DRAG:
				// 拡大ページの判定
				if (flgWidth || flgHeight) {
					// 現在の状態を設定
					matrix.set(moveMatrix);
					float values[] = new float[9];
					matrix.getValues(values);
					float disX = 0;
					float disY = 0;
					int i = 0;
					// ページめくりフラグ初期化
					if (flgWidth) {
						// With an area width of 1000, a scaled width of 1200 and a translation of
						// -100, a drag of -150 gives afterRight = 950. disX is then -100, which
						// pins the right edge, and i becomes 1.
						float _disX = event.getX() - point.x;
						float afterRight = values[Matrix.MTRANS_X] + _disX
								+ imgWidth * values[Matrix.MSCALE_X];
						// 画面の右から何ピクセル空いてる状態
						if (afterRight < areaWidth) {
							disX = _disX + (areaWidth - afterRight);
							i = 1;
						}
						// 画像の左から何ピクセル空いてる状態
						else if (values[Matrix.MTRANS_X] + _disX > 0) {
							disX = -1 * values[Matrix.MTRANS_X];
							i = -1;
						} else {
							disX = _disX;
						}
					}
					// 高さ移動開始判定
					if (flgHeight) {
						float _disY = event.getY() - point.y;
						float afterBottom = values[Matrix.MTRANS_Y] + _disY
								+ imgHeight * values[Matrix.MSCALE_Y];
						if (afterBottom < areaHeight) {
							disY = _disY + (areaHeight - afterBottom);
						} else if (values[Matrix.MTRANS_Y] + _disY > 0) {
							disY = -1 * values[Matrix.MTRANS_Y];
						} else {
							disY = _disY;
						}
					}

					matrix.postTranslate(disX, disY);

					// ページ送り
					if (bigFlg) {
						// disX is zero only when the image was already flush with the edge it is
						// being dragged past. In that case the drag turns the page instead of
						// moving the image.
						if (disX == 0 && i != 0) {

							// On the first or last page, the image is only redrawn.
							if (getPage() == 0 && i == -1) {// 一番左のページ
								view.setImageMatrix(matrix);
								break;
							}
							if (getPage() == getAllPage() - 1 && i == 1) {// 一番右のページ
								view.setImageMatrix(matrix);
								break;
							}
							// The expansion view hides itself, shows the parent view and records
							// the direction of the turn.
							view.setVisibility(GONE);
							viewP.setVisibility(VISIBLE);

							setPage2(i);
						} else {
							view.setImageMatrix(matrix);
							break;
						}
					} else {

						// 拡大判定
						if (flgWidth) {
							// Once the image is wider than the area, a view that has pageFlg set
							// hands the display to its expansion view, passing the shared matrix.
							if (pageFlg) {
								view.setVisibility(GONE);

								setDisp(true);

							}
							break;
						}

						view.setVisibility(VISIBLE);

						view.setImageMatrix(matrix);
						setDisp(false);
					}
				}
				break;
			// 拡大モード
			case ZOOM:
				float len = getLength(event);
				if (len > MIN_LENGTH) {
					// 現在の状態を設定
					matrix.set(moveMatrix);
					// 拡大・縮小の割合を計算
					float scale = filter(matrix, (len / initLength));
					// 拡大・縮小
					matrix.postScale(scale, scale, middle.x, middle.y);

					// サイズ
					float values[] = new float[9];
					matrix.getValues(values);
					// スケールX
					if ((values[Matrix.MSCALE_X] * imgWidth) > areaWidth) {
						flgWidth = true;
					} else {
						// An axis that fits is centred. For example, an area width of 1000 and a
						// scaled width of 800 give a translation of 100.
						values[Matrix.MTRANS_X] = (areaWidth - (values[Matrix.MSCALE_X] * imgWidth)) / 2;
						matrix.setValues(values);
						flgWidth = false;
					}

					// スケールY
					if ((values[Matrix.MSCALE_Y] * imgHeight) > areaHeight) {
						flgHeight = true;
					} else {
						values[Matrix.MTRANS_Y] = (areaHeight - (values[Matrix.MSCALE_Y] * imgHeight)) / 2;
						matrix.setValues(values);
						flgHeight = false;
					}

					// ページめくり判定
					if (bigFlg) {
						// dispFlag is false when filter clamped the scale to the minimum, so
						// zooming fully out returns control to the parent view.
						if (dispFlag == false) {
							view.setVisibility(GONE);
							viewP.setVisibility(VISIBLE);

						} else {
							view.setImageMatrix(matrix);
						}
					} else {
						// 拡大判定
						if (flgWidth) {
							if (pageFlg) {
								view.setVisibility(GONE);
								setDisp(true);

							}
							break;
						}

						view.setVisibility(VISIBLE);

						view.setImageMatrix(matrix);
						setDisp(false);
					}

				}
				break;
			}

			break;
		}
		return false;
	}

	/**
	 * This needs expansionView to have been set through setExpansion first.
	 */
	private void setDisp(boolean flg) {

		if (flg) {
			expansionView.setImageMatrix(matrix);
			expansionView.setVisibility(VISIBLE);
		} else {
			expansionView.setVisibility(GONE);
		}

	}

	/**
	 * 最大・最小サイズフィルター
	 */
	private float filter(Matrix matrix, float scale) {

		// Returns the factor that keeps the current scale times the factor between min_scale and
		// MAX_SCALE. For example, a current scale of 4 and a request of 1.5 give 6, so the factor
		// becomes 1.25. As a side effect, dispFlag is set to false only when the minimum clamp
		// applies.
		float[] values = new float[9];

		matrix.getValues(values);
		dispFlag = true;

		// 現在の箇所をヲチェック
		float nowScale = values[Matrix.MSCALE_X] * scale;

		// 最大サイズの判定
		if (nowScale > MAX_SCALE) {

			// 最大倍数の割合計算
			scale = MAX_SCALE / values[Matrix.MSCALE_X];

		} else if (nowScale < min_scale) {// 最小サイズの判定

			dispFlag = false;
			// 最小倍数の割合計算
			scale = min_scale / values[Matrix.MSCALE_X];
		}

		// 割合を返す
		return scale;
	}

	/**
	 * 指二本の距離
	 */
	private float getLength(MotionEvent event) {
		float result = 0;

		// Returns the distance between pointer 0 and pointer 1. With a single pointer it returns
		// 0, so ZOOM moves made with one finger fall below MIN_LENGTH and are ignored.
		result = event.getPointerCount() > 1 ? (float) Math
				.sqrt((event.getX(1) - event.getX(0))
						* (event.getX(1) - event.getX(0))
						+ (event.getY(1) - event.getY(0))
						* (event.getY(1) - event.getY(0))) : 0;

		return result;
	}

	public int getPage() {
		// The value is static and shared by all instances; callers keep it current through
		// setPage.
		return page;
	}

	public void setPage(int page) {
		TouchImageView.page = page;

	}

	public int getPage2() {
		return page2;
	}

	public void setPage2(int page2) {
		TouchImageView.page2 = page2;
	}

	public int getAllPage() {
		return allPage;
	}

	public void setAllPage(int allPage) {
		TouchImageView.allPage = allPage;
	}

}
