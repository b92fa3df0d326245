/*
 * Immutable value holding an author, metadata and upload, with equality, hashing and text form all
 * derived from those three fields.
 */
package lorlavex.rest.model;

@SuppressWarnings("ALL")
public final class UploadFileDto
{
	public final AuthorDto author;

	public final MetadataDto metadata;

	public final Upload upload;

	public UploadFileDto(
		AuthorDto author,
		MetadataDto metadata,
		Upload upload
	)
	{
		this.author = author;
		this.metadata = metadata;
		this.upload = upload;
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other) return true;

		if (!(other instanceof UploadFileDto)) return false;

		var uploadFileDto = (UploadFileDto) other;

		// Fields are compared in declaration order, and the first mismatch returns false.
		if (!be.e_2.g(author, uploadFileDto.author)) return false;

		if (!be.e_2.g(metadata, uploadFileDto.metadata)) return false;

		if (!be.e_2.g(upload, uploadFileDto.upload)) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		// Each field is dereferenced without a null check, so all three must be non-null here; the
		// result is (author * 31 + metadata) * 31 + upload, using each field's hash.
		var result = author.hashCode();
		result = 31 * result + metadata.hashCode();
		result = 31 * result + upload.hashCode();

		return result;
	}

	@Override
	public String toString()
	{
		return "UploadFileDto(author=" + author + ", metadata=" + metadata + ", upload=" + upload + ")";
	}

}
