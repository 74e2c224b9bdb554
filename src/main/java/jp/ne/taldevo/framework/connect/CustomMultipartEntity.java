package jp.ne.taldevo.framework.connect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Random;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * multipart/form-data の本文を組み立てるエンティティです。
 * Parts are written in the order they are added; text parts are UTF-8.
 */
public class CustomMultipartEntity extends AbstractHttpEntity {

	private static final String CRLF = "\r\n";
	private static final String CHARSET = "UTF-8";
	private static final String DEFAULT_FILE_TYPE = "application/octet-stream";
	private static final char[] BOUNDARY_CHARS =
			"-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	/** 区切り文字列 */
	private final String boundary;
	/** 追加済みパート */
	private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

	public CustomMultipartEntity() {
		super();
		StringBuilder sb = new StringBuilder();
		Random rand = new Random();
		for (int i = 0; i < 30; i++) {
			sb.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
		}
		boundary = sb.toString();
		setContentType("multipart/form-data; boundary=" + boundary);
	}

	/**
	 * 文字列パートを追加します。
	 */
	public void addPart(final String key, final String value) {
		writePart("Content-Disposition: form-data; name=\"" + key + "\"" + CRLF
				+ "Content-Type: text/plain; charset=" + CHARSET + CRLF,
				toBytes(value == null ? "" : value));
	}

	/**
	 * ファイルパートを追加します。
	 */
	public void addPart(final String key, final String fileName, final InputStream fin) {
		addPart(key, fileName, fin, DEFAULT_FILE_TYPE);
	}

	/**
	 * 種別を指定してファイルパートを追加します。
	 */
	public void addPart(final String key, final String fileName, final InputStream fin, final String type) {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int count;
			while ((count = fin.read(buffer)) != -1) {
				data.write(buffer, 0, count);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			try {
				fin.close();
			} catch (IOException e) {
				// 読み込み済みのため無視
			}
		}
		writePart("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + fileName + "\"" + CRLF
				+ "Content-Type: " + type + CRLF
				+ "Content-Transfer-Encoding: binary" + CRLF,
				data.toByteArray());
	}

	private void writePart(String headers, byte[] body) {
		try {
			parts.write(toBytes("--" + boundary + CRLF + headers + CRLF));
			parts.write(body);
			parts.write(toBytes(CRLF));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] toBytes(String s) {
		try {
			return s.getBytes(CHARSET);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private byte[] getBody() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] head = parts.toByteArray();
		out.write(head, 0, head.length);
		byte[] end = toBytes("--" + boundary + "--" + CRLF);
		out.write(end, 0, end.length);
		return out.toByteArray();
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public long getContentLength() {
		return getBody().length;
	}

	@Override
	public InputStream getContent() throws IOException {
		return new ByteArrayInputStream(getBody());
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		outstream.write(getBody());
		outstream.flush();
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
