/*
 * Builds the HTTP request for the spot history call. For POST it takes the base request from
 * CertificationHttpRequest and attaches a UTF-8 XML body built from the three code strings passed
 * to the constructor; other methods return the base request unchanged.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

public class TaldevoDriveSpotHistoryObtainerRequest extends CertificationHttpRequest
{
	private String datum;

	private String unit;

	private String charset;

	/**
	 * The three values are stored as given and written as element text, for example "2", "2", "2"
	 * from the Obtainer enums.
	 */
	public TaldevoDriveSpotHistoryObtainerRequest(
			final String datum,
            final String unit,
            final String charset
	)
	{
		this.datum = datum;
		this.unit = unit;
		this.charset = charset;
	}

	@Override
	public HttpUriRequest getRequest()
	{
		// The base class builds the request first; it is cast to HttpPost only when methodType is
		// POST.
		final HttpUriRequest request = super.getRequest();

		if (methodType == MethodType.POST)
		{
			/** POST の場合は XML パラメータを付与 */
			try
			{
				HttpPost httpPost = (HttpPost) request;

				String xml = this.makeXmlParam();

				StringEntity reqEntity = new StringEntity( xml , "UTF-8" );

				httpPost.setEntity(reqEntity);

				return httpPost;
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
				// If UTF-8 is reported unsupported, the POST is returned without a body.
				return request;
			}
		}
		else
		{
			/** POST 以外はそのまま */
			return request;
		}
	}

	/**
	 * Produces the UTF-8 declaration followed by a document such as
	 * <input><datum>2</datum><unit>2</unit><charset>2</charset></input>.
	 */
	private String makeXmlParam()
	{
		XmlSerializer xmlSerializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try
		{
			xmlSerializer.setOutput(writer);
			xmlSerializer.startDocument("UTF-8", true);
			xmlSerializer.startTag("", "input");
				xmlSerializer.startTag("", "datum");
					xmlSerializer.text(datum);
				xmlSerializer.endTag("", "datum");
				xmlSerializer.startTag("", "unit");
					xmlSerializer.text(unit);
				xmlSerializer.endTag("", "unit");
				xmlSerializer.startTag("", "charset");
					xmlSerializer.text(charset);
				xmlSerializer.endTag("", "charset");
			xmlSerializer.endTag("", "input");
			xmlSerializer.endDocument();
			return writer.toString();
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Reached only when the serializer throws; the caller then receives null.
		return null;
	}
}
