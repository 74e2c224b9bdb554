/*
 * Runs the spot history request in the background and parses the XML reply. parseData reads the
 * whole body as a UTF-8 string, feeds it to a SAX parser driven by
 * TaldevoDriveSpotHistoryObtainerSax, and stores the handler's result on the response. A missing
 * or empty body or any parse exception sets apiResultCode to -7, which the Obtainer treats as a
 * failure.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoDSpotHistory;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoDriveSpotHistoryObtainerSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoDriveSpotHistoryObtainerTask extends CertificationHttpTask<Void, TaldevoDriveSpotHistoryObtainerResponse>
{
	private TaldevoDriveSpotHistoryObtainerResponse response;

	@Override
	protected TaldevoDriveSpotHistoryObtainerResponse doInBackground(ApiRequestIF... params)
	{
		// Each run starts with a fresh response, so data from an earlier run is not carried over.
		response = new TaldevoDriveSpotHistoryObtainerResponse();

		super.doInBackground(params);

		if (responseStatus != null)
		{
			responseStatus.getStatusCode();
		}

		return response;
	}

	@Override
	protected void parseData(InputStream stream) throws Exception
	{
		if (stream != null)
		{
			try
			{
				// A new factory, parser and handler are created for every call, so no parser state
				// is shared between responses.
				SAXParserFactory factory = SAXParserFactory.newInstance();
				SAXParser parser = factory.newSAXParser();
				XMLReader xr = parser.getXMLReader();
				// 外部エンティティは読み込まない
				xr.setEntityResolver(new EntityResolver()
				{
					@Override
					public InputSource resolveEntity(String publicId, String systemId)
					{
						// Every external entity or DTD resolves to empty input, so nothing outside
						// the body is fetched.
						return new InputSource(new StringReader(""));
					}
				});
				TaldevoDriveSpotHistoryObtainerSax handler = new TaldevoDriveSpotHistoryObtainerSax();
				xr.setContentHandler(handler);

				final String readResource = Utility.inputStreamToString(stream, "UTF-8").toString();
				LogO.t("\u901a\u3063\u305f" + readResource.toString());
				// An empty body skips parsing and sets -7, leaving data null; the status line is
				// still set below.
				if (readResource != null && readResource.length() > 0)
				{
					ByteArrayInputStream byteStream = new ByteArrayInputStream(readResource.getBytes());

					xr.parse(new InputSource(byteStream));

					// The handler holds the result once parse returns without an exception.
					TaldevoDSpotHistory data = handler.getData();

					response.setData(data);
				}
				else
				{
					apiResultCode = -7;
				}
				// Skipped when one of the exceptions below is caught, because each of those
				// handlers returns early.
				response.setStatusLine(responseStatus);
			}
			catch (IOException e)
			{
				// IOException, SAXException and ParserConfigurationException are all handled the
				// same way: -7 is set, the error is logged, and the method returns.
				apiResultCode = -7;
				LogO.t( LogO.exceptionToString(e) );
				return;
			}
			catch (SAXException e)
			{
				apiResultCode = -7;
				LogO.t( LogO.exceptionToString(e) );
				return;
			}
			catch (ParserConfigurationException e)
			{
				apiResultCode = -7;
				LogO.t( LogO.exceptionToString(e) );
				return;
			}
		}
		else
		{
			// A null stream is treated like an empty body.
			apiResultCode = -7;
		}
	}

	@Override
	public ApiResponseIF getResponse()
	{
		return response;
	}

}
